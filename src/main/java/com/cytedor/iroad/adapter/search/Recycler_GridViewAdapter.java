package com.cytedor.iroad.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.callback.ItemDefultSelected;

import java.util.List;

/**
 * One row of choices of the advanced query. Each choice is a TextView tagged with its text; the
 * "所有" choice starts selected (in the colour of the query type: 1 route, 2 bridge, 3 tunnel,
 * 4 service area) and is handed to the ItemDefultSelected.
 */
public class Recycler_GridViewAdapter extends RecyclerView.Adapter<Recycler_GridViewAdapter.MyViewHolder> {
    private static final int[] SELECTED = {R.drawable.shape_hight_select_r, R.drawable.shape_hight_select_b,
            R.drawable.shape_hight_select_t, R.drawable.shape_hight_select_s};
    private final Context context;
    private final List<String> data;
    private final ItemDefultSelected defultSelected;
    private final int queryType;
    private OnRecyclerViewItemClickListener listener;

    public Recycler_GridViewAdapter(Context context, List<String> data, ItemDefultSelected defultSelected, int queryType) {
        this.context = context;
        this.data = data;
        this.defultSelected = defultSelected;
        this.queryType = queryType;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(TextView view);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hight_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        String text = data.get(position);
        holder.tv.setText(text.trim());
        holder.tv.setTag(text);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.tv);
                }
            }
        });
        if ("所有".equals(text)) {
            holder.tv.setBackgroundResource(SELECTED[queryType - 1]);
            defultSelected.defultSelected(holder.tv);
        } else {
            holder.tv.setBackgroundResource(R.drawable.shape_hight_item_unselector);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_hight_grid_tv);
        }
    }
}
