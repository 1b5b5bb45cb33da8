package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.callback.MyItemClickListener;

import java.util.List;

/**
 * The tiles of one group of the second-level statistics list; a tap goes to the listener.
 */
public class Rycycler_GridViewAdapter extends RecyclerView.Adapter<Rycycler_GridViewAdapter.MyViewHolder> {
    private final Context context;
    private final List data;
    private final MyItemClickListener listener;

    public Rycycler_GridViewAdapter(Context context, List data, MyItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_title, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv.setText(String.valueOf(data.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_title_tv);
        }
    }
}
