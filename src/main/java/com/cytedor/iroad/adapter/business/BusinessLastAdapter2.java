/*
 * Shows a fixed-layout detail list with three row layouts: a four-text header row at positions 0
 * and 4, a horizontally scrolling image strip at position 8, and a two-text label/value row at
 * every other position. Rows read from two parallel string lists by position. data2 alone sets the
 * row count, so data1 must hold at least as many entries. Header rows split entries on '#', and
 * the image row hands the images array to a nested Myadapter.
 */
package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;

import java.util.ArrayList;

public class BusinessLastAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 1;
    public static final int TYPE3 = 2;
    private final Context context;
    private LayoutInflater inflater;
    private final ArrayList<String> data1;
    private final ArrayList<String> data2;
    private String[] images;

    public BusinessLastAdapter2(Context context,ArrayList<String> data1,ArrayList<String> data2, String[] images) {
        this.context = context;
        this.data1 = data1;
        this.data2 = data2;
        this.images = images;
    }

    @Override  //  0是文字，1是图片，2是描述
    public int getItemViewType(int position) {
        // Position 8 is checked first, so it is always the image row. Positions 0 and 4 are header
        // rows, and every other position, including any past 8, uses the label/value layout.
        if (position == 8) {
            return TYPE2;
        } else if (position == 0 || position == 4) {
            return TYPE1;
        } else {
            return TYPE3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewHolder stays null only for a type outside 0 to 2, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        View inflate;
        switch (i) {
            case TYPE1:
                inflate = LayoutInflater.from(context).inflate(R.layout.item_business_last_1, viewGroup, false);
                viewHolder = new MyViewHolder1(inflate);
                break;
            case TYPE2:
                inflate = LayoutInflater.from(context).inflate(R.layout.item_business_last_2, viewGroup, false);
                viewHolder = new MyViewHolder2(inflate);
                break;
            case TYPE3:
                inflate = LayoutInflater.from(context).inflate(R.layout.item_bussiness_last_31, viewGroup, false);
                viewHolder = new MyViewHolder3(inflate);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, int i) {
        int itemViewType = getItemViewType(i);
        switch (itemViewType) {
            case TYPE1:
                MyViewHolder1 myViewHolder1 = (MyViewHolder1) myViewHolder;
                // Entry i of each list is split on '#'. For example, data2 "A#B" and data1 "1#2"
                // give tv1 "A", tv2 "1", tv3 "B" and tv4 "2". An entry without '#' splits into one
                // element, and reading index 1 then throws ArrayIndexOutOfBoundsException.
                String[] split1 = data1.get(i).split("\\#");
                String[] split2 = data2.get(i).split("\\#");
                myViewHolder1.tv1.setText(split2[0]);
                myViewHolder1.tv2.setText(split1[0]);
                myViewHolder1.tv3.setText(split2[1]);
                myViewHolder1.tv4.setText(split1[1]);
                break;

            case TYPE2:
                MyViewHolder2 myViewHolder2 = (MyViewHolder2) myViewHolder;
                // A new horizontal layout manager and a new Myadapter are created on every bind of
                // the image row, so a rebind replaces the strip's adapter rather than reusing it.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                // 设置水平滑动，
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                myViewHolder2.rlv.setLayoutManager(manager);
                myViewHolder2.rlv.setAdapter(new Myadapter(context, images));
                break;

            case TYPE3:
                MyViewHolder3 myViewHolder3 = (MyViewHolder3) myViewHolder;
                // Label/value rows put data2 in the first view and data1 in the second, the same
                // column order as the header row.
                myViewHolder3.business_last3_textview1.setText(data2.get(i));
                myViewHolder3.business_last3_textview2.setText(data1.get(i));
                break;

        }
    }

    // ViewHolder条目1
    class MyViewHolder1 extends RecyclerView.ViewHolder {

        private final TextView tv1;
        private final TextView tv2;
        private final TextView tv3;
        private final TextView tv4;

        public MyViewHolder1(View itemView) {
            super(itemView);
            tv1 = ((TextView) itemView.findViewById(R.id.business_last1_textview1));
            tv2 = ((TextView) itemView.findViewById(R.id.business_last1_textview2));
            tv3 = ((TextView) itemView.findViewById(R.id.business_last1_textview3));
            tv4 = ((TextView) itemView.findViewById(R.id.business_last1_textview4));

        }
    }

    // ViewHolder条目2
    class MyViewHolder2 extends RecyclerView.ViewHolder {

        private final RecyclerView rlv;

        public MyViewHolder2(View itemView) {
            super(itemView);
            rlv = (RecyclerView) itemView.findViewById(R.id.business_last_photo);
        }
    }

    // ViewHolder条目3
    class MyViewHolder3 extends RecyclerView.ViewHolder {

        private final TextView business_last3_textview1;
        private final TextView business_last3_textview2;

        public MyViewHolder3(View itemView) {
            super(itemView);
            business_last3_textview1 = ((TextView) itemView.findViewById(R.id.business_last3_textview1));
            business_last3_textview2 = ((TextView) itemView.findViewById(R.id.business_last3_textview2));
        }
    }

    @Override
    public int getItemCount() {
        // A null data2 gives an empty list. A data1 shorter than data2 throws when a row past its
        // end is bound.
        return data2 != null ? data2.size() : 0;
    }
}
