/*
 * Builds an outer list in which each row contains its own nested RecyclerView. Each outer row
 * takes one group from mDatas and shows it as a two-column grid through Rycycler_GridViewAdapter,
 * passing down the same MyItemClickListener. The outer item count equals the number of groups.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.callback.MyItemClickListener;

import java.util.List;

/**
 适配器类用于显示二级Recycler_List
 */
public class Recycler_ListAdapter extends RecyclerView.Adapter<Recycler_ListAdapter.MyViewHolder> {

    /**
     * Each element is one group's raw List, passed unchanged to the inner grid adapter; a null
     * mDatas fails in getItemCount.
     */
    private List<List> mDatas;// 每一组数据的集合,注意是数据的集合

    Context context;
    MyItemClickListener listener;

    public Recycler_ListAdapter(List<List> mDatas, Context context, MyItemClickListener listener) {
        this.mDatas = mDatas;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(
                context).inflate(
                R.layout.adpter_statistics_list, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A new GridLayoutManager and inner adapter are made on every bind, so a recycled row
        // drops its old grid and shows the group for its new position.
        holder.rv.setLayoutManager(new GridLayoutManager(context, 2));
        holder.rv.setAdapter(new Rycycler_GridViewAdapter(context, mDatas.get(position), listener));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        RecyclerView rv;

        public MyViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.statistics_item_tv);
            rv = (RecyclerView) view.findViewById(R.id.statistics_item_rv);
        }

    }

}
