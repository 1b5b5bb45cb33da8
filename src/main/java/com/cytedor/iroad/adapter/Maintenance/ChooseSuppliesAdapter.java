package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.supplies.SuppliesBean;

import java.util.ArrayList;

/**
 * 物资适配器: one row a supply or device with its kind and depot; a tap on a row reports its
 * position.
 */
public class ChooseSuppliesAdapter extends RecyclerView.Adapter<ChooseSuppliesAdapter.MyViewHolder>
        implements View.OnClickListener {

    private final LayoutInflater inflater;
    private final ArrayList<SuppliesBean.WZLISTBean> list;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener mListener;

    public ChooseSuppliesAdapter(Context context, ArrayList<SuppliesBean.WZLISTBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_choose_supplies, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        SuppliesBean.WZLISTBean bean = list.get(position);
        holder.tvName.setText(bean.getWZMC());
        holder.tvKind.setText(bean.getWZLXMC());
        holder.tvSite.setText(bean.getZDMC());
    }

    @Override
    public int getItemCount() {
        return null != list ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvKind;
        TextView tvSite;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_supplies_name);
            tvKind = (TextView) itemView.findViewById(R.id.tv_supplies_kind);
            tvSite = (TextView) itemView.findViewById(R.id.tv_supplies_site);
        }
    }
}
