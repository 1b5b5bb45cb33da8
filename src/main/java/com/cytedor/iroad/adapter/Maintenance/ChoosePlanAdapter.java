/*
 * Shows a list of plans in a RecyclerView, with one item_chooseplan row per plan, and reports taps
 * on a row or on its confirm text to one registered listener. onBindViewHolder writes the row's
 * position into the tag of both clickable views and points them at the adapter itself. onClick
 * reads that tag back and passes it on, so the listener must tell the two views apart by the View
 * it receives.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.plan.PlanBean;

import java.util.ArrayList;

/**
 * 预案适配器
 */
public class ChoosePlanAdapter extends RecyclerView.Adapter<ChoosePlanAdapter.MyViewHolder>
        implements View.OnClickListener {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied. It may be null, and getItemCount then reports zero rows.
     */
    private final ArrayList<PlanBean.YALISTBean> list;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called, and until then taps are ignored.
     */
    private OnRecyclerViewItemClickListener mListener;

    public ChoosePlanAdapter(Context context, ArrayList<PlanBean.YALISTBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_chooseplan, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.ll_plan.setTag(position);
        holder.ll_plan.setOnClickListener(this);
        holder.tvChooseYes.setTag(position);
        holder.tvChooseYes.setOnClickListener(this);
        PlanBean.YALISTBean YALISTBean = list.get(position);
        holder.tvPlanName.setText(YALISTBean.getYAMC());
        holder.tvPlanLevel.setText(YALISTBean.getYADJ());
        holder.tvPlanType.setText(YALISTBean.getYALX());
        // Only the text before the first T is shown. A value shaped YYYY-MM-DDThh:mm:ss displays
        // its YYYY-MM-DD part followed by 制定, and a value with no T is shown whole.
        String[] split = YALISTBean.getZDRQ().split("T");
        holder.tvChooseTime.setText(split[0]+"制定");
    }

    @Override
    public int getItemCount() {
        return null != list ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The tag is the position at bind time, stored as an Integer by setTag, so this cast
            // unboxes it.
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_planName)
        TextView tvPlanName;
        @InjectView(R.id.tv_planLevel)
        TextView tvPlanLevel;
        @InjectView(R.id.tv_planType)
        TextView tvPlanType;
        @InjectView(R.id.tv_choose_look)
        TextView tvChooseLook;
        @InjectView(R.id.tv_choose_yes)
        TextView tvChooseYes;
        @InjectView(R.id.tv_choose_time)
        TextView tvChooseTime;
        @InjectView(R.id.ll_plan)
        LinearLayout ll_plan;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
