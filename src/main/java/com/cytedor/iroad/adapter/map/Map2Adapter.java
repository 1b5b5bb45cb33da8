/*
 * Builds a list of text rows with a horizontal image strip at position 11, using the same two
 * layouts as the other map list adapter. The position decides the row kind in getItemViewType, and
 * onCreateViewHolder and onBindViewHolder both switch on that result, so the cast in bind always
 * matches the holder that was created. Each text row pairs data2 in tv1 with data1 in tv2 at the
 * same index. Row count follows data2 alone.
 */
package com.cytedor.iroad.adapter.map;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;

import java.util.ArrayList;

public class Map2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Needed for inflating rows and for the nested row's layout manager and MapLastAdapter.
     */
    private Context context;
    /**
     * Indexed like data2 for tv2, so it must be at least as long as the text rows being bound.
     */
    private ArrayList<String> data1;
    /**
     * Fills tv1 and fixes the row count.
     */
    private ArrayList<String> data2;
    private LayoutInflater inflater;
    public final static int TYPE1 = 0;
    public final static int TYPE2 = 1;
    /**
     * Kept only to be forwarded to each MapLastAdapter made for the image row.
     */
    private String[] images;

    public Map2Adapter(Context context, ArrayList<String> data1, ArrayList<String> data2, String[] images) {
        this.context = context;
        this.data1 = data1;
        this.data2 = data2;
        this.images = images;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 11 is TYPE2. With 15 entries, row 11 is the image strip and the rest are
        // text. With 11 or fewer entries there is no image row, and data1 and data2 at index 11
        // are never shown.
        int viewType = 0;
        switch (position) {
            case 11:
                viewType = TYPE2;
                break;
            default:
                viewType = TYPE1;
                break;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only left null for an unknown view type, which getItemViewType cannot produce.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE2:
                view = LayoutInflater.from(context).inflate(R.layout.item_business_last_2, parent, false);
                holder = new MyViewHolder2(view);
                break;
            case TYPE1:
                view = LayoutInflater.from(context).inflate(R.layout.item_bussiness_last_31, parent, false);
                holder = new MyViewHolder1(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived from the position again so the cast matches the holder made for it.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE1:
                MyViewHolder1 holder1 = (MyViewHolder1) holder;
                // Position 4 splits a dotted value into "a+b", e.g. "12.345" to "12+345". Any
                // other number of parts shows the value as it is.
                if (position == 4) {
                    String[] split = data1.get(position).split("\\.");
                    if (split != null && split.length == 2) {
                        holder1.tv2.setText(split[0] + "+" + split[1]);
                    } else {
                        holder1.tv2.setText(data1.get(position));
                    }
                    // Setting tv1 after tv2 makes no difference to the result; both views are
                    // separate.
                    holder1.tv1.setText(data2.get(position));
                } else {
                    holder1.tv1.setText(data2.get(position));
                    holder1.tv2.setText(data1.get(position));
                }
                break;
            case TYPE2:
                MyViewHolder2 holder2 = (MyViewHolder2) holder;
                // The layout manager and nested adapter are recreated on each bind, which makes
                // the nested rows download their images again.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder2.rlv.setLayoutManager(mLayoutManager);
                MapLastAdapter mapLastAdapter = new MapLastAdapter(context, images);
                holder2.rlv.setAdapter(mapLastAdapter);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // When data2 is null the list is empty rather than failing.
        int count = 0;
        if (data2 != null) {
            count = data2.size();
        }
        return count;
    }

    /**
     * Text-row holder; both views come from item_bussiness_last_31 and are found once.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        private final TextView tv1;
        private final TextView tv2;

        public MyViewHolder1(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.business_last3_textview1);
            tv2 = (TextView) itemView.findViewById(R.id.business_last3_textview2);
        }
    }

    /**
     * Image-row holder; rlv is the inner RecyclerView that the bind step fills with
     * MapLastAdapter.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        private final RecyclerView rlv;

        public MyViewHolder2(View itemView) {
            super(itemView);
            rlv = (RecyclerView) itemView.findViewById(R.id.business_last_photo);
        }
    }
}
