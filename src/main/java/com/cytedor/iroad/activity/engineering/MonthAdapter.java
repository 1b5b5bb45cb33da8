/*
 * Lists strings in a RecyclerView, one item_months row each, and colours the selected row red and
 * the rest black. The adapter itself is the click listener for every row. onBindViewHolder stores
 * the row's position as its tag, and onClick passes that position with the view to the registered
 * MyBarClickChangeMap. Callers move the highlight with setSelector, which redraws all rows.
 */
package com.cytedor.iroad.activity.engineering;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;

import java.util.ArrayList;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MyViewHolder> implements View.OnClickListener {
    private final Context context;
    private final ArrayList<String> list;
    private final LayoutInflater from;
    /**
     * Selected positions; setSelector keeps at most one entry in it.
     */
    private final ArrayList<Integer> integers;
    private MyBarClickChangeMap myItemClickListener;

    public MonthAdapter(Context context, ArrayList<String> monthList) {
        this.context = context;
        this.list = monthList;
        from = LayoutInflater.from(context);
        integers = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_months, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_month.setText(list.get(position));
        holder.itemView.setOnClickListener(this);
        // The tag is reset on each bind because row views are reused for other positions; onClick
        // relies on it to report the right one.
        holder.itemView.setTag(position);


        if (integers.contains(position)) {
            holder.tv_month.setTextColor(Color.RED);

        } else {
            holder.tv_month.setTextColor(Color.BLACK);
        }

    }

    /**
     * Clears and re-adds only when the position changes, but always calls notifyDataSetChanged, so
     * even a repeated call rebinds every row.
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
        return list != null ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (myItemClickListener != null)
            myItemClickListener.onItemClick(v, (Integer) v.getTag());

    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_month;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_month = (TextView) itemView.findViewById(R.id.tv_month);
        }
    }
}
