/*
 * Supplies the cells of one horizontal strip nested in a PatrolRoadAdapter2 row. The cell count is
 * the size of mList, but its contents are never read. Binding only changes a cell when
 * setShowDastance has been called, which shows the distance section and swaps the cell background.
 * Because the method does not notify the adapter, the flag has to be set before the cells bind, as
 * PatrolRoadAdapter2 does on a freshly created instance.
 */
package com.cytedor.iroad.adapter.patrolroad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.custom.BitmapShaderImageView;

import java.util.ArrayList;

public class PatrolRoadAdapter3 extends RecyclerView.Adapter<PatrolRoadAdapter3.MyViewHolder>  {


    /**上下文对象*/
    private Context context;
    /**数据源*/
    private ArrayList<String> mList;
    /**转换服务*/
    private LayoutInflater inflater;
    public PatrolRoadAdapter3(Context context, ArrayList<String> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_patrolroad_rlv, parent, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    /**
     * Defaults to false and is only ever set to true, so once enabled it applies to every cell of
     * this adapter.
     */
    private boolean isShow;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // When the flag is false nothing is set, so the cell keeps the state it had from
        // inflation.
        if (isShow){
            holder.llItemPatrolroadDistance.setVisibility(View.VISIBLE);
            holder.item_patrolroad_relat.setBackgroundResource(R.mipmap.floor2);
        }
    }
    @Override
    public int getItemCount() {
        // A null list yields zero cells instead of a NullPointerException.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Injected views of one cell. Only the distance container and the root layout are used when
     * binding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_item_patrolroad_point)
        TextView tvItemPatrolroadPoint;
        @InjectView(R.id.tv_item_patrolroad_distance)
        TextView tvItemPatrolroadDistance;
        @InjectView(R.id.ll_item_patrolroad_distance)
        LinearLayout llItemPatrolroadDistance;
        @InjectView(R.id.iv_item_patrolroad_picther)
        BitmapShaderImageView ivItemPatrolroadPicther;
        @InjectView(R.id.tv_item_patrolroad_type)
        TextView tvItemPatrolroadType;
        @InjectView(R.id.tv_item_patrolroad_time)
        TextView tvItemPatrolroadTime;
        @InjectView(R.id.item_patrolroad_relat)
        RelativeLayout item_patrolroad_relat;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields right after the row is inflated, so they are ready before
            // the first bind.
            ButterKnife.inject(this, itemView);

        }
    }

    /**
     * Enables the distance section and alternate background for every cell this adapter binds
     * afterwards.
     */
    public void setShowDastance() {
        isShow=true;
    }
}
