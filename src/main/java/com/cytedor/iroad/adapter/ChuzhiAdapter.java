/*
 * RecyclerView adapter that shows a list of strings as text items, with at most one item marked as
 * selected. Each bound text view carries its position as a tag and uses the adapter itself as its
 * click listener. onClick reads that tag and passes the view and position to the registered
 * MyBarClickChangeMap. A click does not change the selection by itself; the caller sets it through
 * setSelectItem, which rebinds every row.
 */
package com.cytedor.iroad.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.List;

public class ChuzhiAdapter extends RecyclerView.Adapter<ChuzhiAdapter.MyViewHolder> implements View.OnClickListener {


    private final LayoutInflater from;
    private List<String> list;
    private Context context;
    private MyBarClickChangeMap myItemClickListener;
    private boolean waitDouble = true;
    //默认选中的条目
    private int selectItem = -1;

    public ChuzhiAdapter(Context mcontext, List<String> mstringList) {
        this.context = mcontext;
        this.list = mstringList;

        from = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = from.inflate(R.layout.item_chuzhi, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);

        return holder;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_chuzhi_popu_tv)
        TextView itemTaskPopuTv;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemTaskPopuTv.setText(list.get(position));
        holder.itemTaskPopuTv.setSelected(position == selectItem);
        // The tag is rewritten on every bind because holders are recycled, so onClick always sees
        // the position of the row as currently bound.
        holder.itemTaskPopuTv.setTag(position);
        holder.itemTaskPopuTv.setOnClickListener(this);
    }
    @Override
    public int getItemCount() {
        // A null list shows zero items instead of failing.
        return list != null ? list.size() : 0;
    }

    public void setOnItemClick(MyBarClickChangeMap myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
    @Override
    public void onClick(View view) {
        if (this.myItemClickListener != null) {
            // With no listener registered, clicks are ignored; the tag is unboxed from the Integer
            // set in onBindViewHolder.
            this.myItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }
    //设置条目的选中状态
    public void setSelectItem(int position) {
        selectItem = position;
        // A full refresh is needed so that the previously selected row is rebound and loses its
        // selected state.
        notifyDataSetChanged();
    }

}
