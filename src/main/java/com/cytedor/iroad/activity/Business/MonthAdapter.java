/*
 * Lists month labels in a RecyclerView and highlights one chosen row in red. integers holds the
 * highlighted positions; setSelector replaces its content with the given position and redraws the
 * list. onBindViewHolder then colours each row red or black from it. Row clicks go through the
 * adapter to the MyBarClickChangeMap set by setOnItemClick, with the row position carried in the
 * view tag.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MyViewHolder> implements View.OnClickListener {
    private final Context context;
    private final LayoutInflater from;
    private final ArrayList<String> list;
    private final ArrayList<Integer> integers;
    private MyBarClickChangeMap  myItemClickListener;
    public MonthAdapter(Context context, ArrayList<String> monthList) {
        this.context = context;
        list=monthList;
        from = LayoutInflater.from(context);
        integers = new ArrayList<>();
    }

    @Override
    public MonthAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_month, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_month.setText(list.get(position));
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
        // The colour is set in both branches, so a recycled row that was red turns black again.
        if (integers.contains(position)) {
            holder.tv_month.setTextColor(Color.RED);
        }else{
            holder.tv_month.setTextColor(Color.BLACK);
        }
    }

    /**
     * At most one position is kept: selecting 3 after 1 leaves [3], and selecting the current
     * position keeps it. notifyDataSetChanged runs in either case.
     */
    public void setSelector(int position) {
        if (!integers.contains(position)) {
            integers.clear();
            integers.add(position);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(MyBarClickChangeMap myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing; the tag set in onBindViewHolder supplies the
        // position.
        if (myItemClickListener!=null){
            myItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_month;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_month = (TextView) itemView.findViewById(R.id.tv_month);
        }
    }
}
