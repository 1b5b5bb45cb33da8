/*
 * Shows a fixed-layout detail list in which each row pairs a label from data2 with a value from
 * data1 at the same index. The row at position 10 is a horizontal photo strip backed by Myadapter
 * over images. Row 11 shows only the first ten characters of its value. The row count comes from
 * data2, so data1 needs at least as many entries.
 */
package com.cytedor.iroad.adapter.patrol;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.Myadapter;

import java.util.ArrayList;

/**
 *核查最后一项
 */

public class PatrolLastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<String> data1;
    private final ArrayList<String> data2;
    private final Context context;
    /**
     * Image sources handed unchanged to Myadapter for the photo row.
     */
    private String[] images;
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 1;
    private LayoutInflater inflater;

    public PatrolLastAdapter(Context context, ArrayList<String> s1, ArrayList<String> data2, String[] images) {
        this.context = context;
        data1 = s1;
        this.data2 = data2;
        this.images = images;
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 10 gets the photo layout; for example, position 9 and position 11 both use
        // the text layout.
        return position == 10 ? TYPE2 : TYPE1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two declared view types produce a holder; any other viewType returns null.
        View view = null;
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE1:
                view = LayoutInflater.from(context).inflate(R.layout.item_bussiness_last_31, parent, false);
                holder = new MyViewHolder1(view);
                break;
            case TYPE2:
                view = LayoutInflater.from(context).inflate(R.layout.item_business_last_2, parent, false);
                holder = new MyViewHolder2(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE1:
                MyViewHolder1 holderOne = (MyViewHolder1) holder;
                // Row 11 trims its value with substring(0, 10), which throws
                // StringIndexOutOfBoundsException if the value is shorter than ten characters.
                if (position == 11) {
                    // The label comes from data2 and the value from data1 at the same position.
                    holderOne.business_last3_textview1.setText(data2.get(position));
                    String substring = data1.get(position).substring(0, 10);
                    holderOne.business_last3_textview2.setText(substring);
                } else {
                    holderOne.business_last3_textview1.setText(data2.get(position));
                    holderOne.business_last3_textview2.setText(data1.get(position));
                }
                break;
            case TYPE2:
                MyViewHolder2 holderTwo = (MyViewHolder2) holder;
                // A new layout manager and a new Myadapter are built each time the photo row is
                // bound.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holderTwo.rlv.setLayoutManager(linearLayoutManager);
                holderTwo.rlv.setAdapter(new Myadapter(context, images));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null data2 yields zero rows, so data1 is never read.
        return data2 != null ? data2.size() : 0;
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {
        private final TextView business_last3_textview1;
        private final TextView business_last3_textview2;

        public MyViewHolder1(View itemView) {
            super(itemView);
            business_last3_textview1 = (TextView) itemView.findViewById(R.id.business_last3_textview1);
            business_last3_textview2 = (TextView) itemView.findViewById(R.id.business_last3_textview2);
        }

    }

    class MyViewHolder2 extends RecyclerView.ViewHolder {

        private final RecyclerView rlv;

        public MyViewHolder2(View itemView) {
            super(itemView);
            rlv = (RecyclerView) itemView.findViewById(R.id.business_last_photo);
        }
    }

}
