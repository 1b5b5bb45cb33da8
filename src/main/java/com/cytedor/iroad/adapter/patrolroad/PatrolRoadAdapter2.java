/*
 * Builds an outer vertical list of route rows, each holding its own horizontal RecyclerView of
 * PatrolRoadAdapter3 cells. The row count comes from the size of mList, but its strings are never
 * read. Every nested strip is backed by the same internal list of eight empty strings, so each row
 * shows eight cells. Position 1 is styled as the current position and turns on distance display in
 * its nested adapter. Each holder captures its layout defaults at creation so binding can undo the
 * styling of a previous position.
 */
package com.cytedor.iroad.adapter.patrolroad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;

import java.util.ArrayList;

public class PatrolRoadAdapter2 extends RecyclerView.Adapter<PatrolRoadAdapter2.MyViewHolder>  {


    /**上下文对象*/
    private Context context;
    /**数据源*/
    private ArrayList<String> mList;
    /**转换服务*/
    private LayoutInflater inflater;

    /**
     * Only its size matters, since PatrolRoadAdapter3 never reads the strings; all nested adapters
     * share this one list.
     */
    private ArrayList<String> list=new ArrayList<>();
    public PatrolRoadAdapter2(Context context, ArrayList<String> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);


        // Fixes the nested strip at eight cells per row.
        for (int i = 0; i <8 ; i++) {
            list.add("");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_patrolroad2, parent, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A new layout manager and nested adapter are created on every bind, so the distance flag
        // set for position 1 is not carried over when that view is reused for another position.
        LinearLayoutManager llm=new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.patrolroad2ItemRlv.setLayoutManager(llm);
        PatrolRoadAdapter3 adapter3=new PatrolRoadAdapter3(context,list);
        holder.patrolroad2ItemRlv.setAdapter(adapter3);
        // Position 1 is drawn as the current position. Position 2 hides the "or" section and makes
        // the current-position marker invisible while keeping its space. Other positions show the
        // layout's original state, restored here first for recycled views.
        holder.patrolroadLlOr.setVisibility(holder.defaultOrVisibility);
        holder.ivPatrolroadCurrentposition.setVisibility(holder.defaultCurrentPositionVisibility);
        holder.ivPatrolroadTag.setImageDrawable(holder.defaultTagDrawable);
        holder.ivPatrolroadLine.setImageDrawable(holder.defaultLineDrawable);
        if (position==1){
            holder.patrolroadLlOr.setVisibility(View.GONE);
            holder.ivPatrolroadCurrentposition.setVisibility(View.VISIBLE);
            holder.ivPatrolroadTag.setImageResource(R.mipmap.current);
            holder.ivPatrolroadLine.setImageResource(R.mipmap.currentpositionline);
            // Sets the nested adapter's flag, which its onBindViewHolder reads when the cells are
            // laid out.
            adapter3.setShowDastance();
        }else if (position==2){
            holder.patrolroadLlOr.setVisibility(View.GONE);
            holder.ivPatrolroadCurrentposition.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Besides the injected views, holds the visibility and drawable state each view had when
     * inflated, so onBindViewHolder can restore them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_patrolroad_currentposition)
        ImageView ivPatrolroadCurrentposition;
        @InjectView(R.id.iv_patrolroad_line)
        ImageView ivPatrolroadLine;
        @InjectView(R.id.tv_patrolroad_path)
        TextView tvPatrolroadPath;
        @InjectView(R.id.tv_patrolroad_or)
        TextView tvPatrolroadOr;
        @InjectView(R.id.patrolroad_ll_or)
        LinearLayout patrolroadLlOr;
        @InjectView(R.id.iv_patrolroad_tag)
        ImageView ivPatrolroadTag;
        @InjectView(R.id.patrolroad2_item_rlv)
        RecyclerView patrolroad2ItemRlv;
        int defaultOrVisibility;
        int defaultCurrentPositionVisibility;
        Drawable defaultTagDrawable;
        Drawable defaultLineDrawable;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run first, because the default values below are read from the injected fields.
            ButterKnife.inject(this, itemView);
            // Captured before any bind, so these are the layout's own values. For example, a view
            // bound at position 1 and later reused at position 5 gets back its original "or"
            // visibility instead of GONE.
            defaultOrVisibility = patrolroadLlOr.getVisibility();
            defaultCurrentPositionVisibility = ivPatrolroadCurrentposition.getVisibility();
            defaultTagDrawable = ivPatrolroadTag.getDrawable();
            defaultLineDrawable = ivPatrolroadLine.getDrawable();

        }
    }


}
