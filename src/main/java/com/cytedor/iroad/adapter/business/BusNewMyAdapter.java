/*
 * Binds UpBusDataBean records into swipe-menu rows. SwipeMenuAdapter asks onCreateContentView for
 * each row's content (item_new_patrolrlv), and onCompatCreateViewHolder wraps that content in
 * MyViewHolder. Each row combines the first XCBH entry (time and SFJL flag), the first XCRZ entry
 * (LDMC path) and the record's Bhmc. Rows are tagged with their position, and onClick forwards
 * taps to the MyBarClickChangeMap stored by setItem.
 */
package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class BusNewMyAdapter extends SwipeMenuAdapter<BusNewMyAdapter.MyViewHolder> implements
        View
        .OnClickListener {
    private ArrayList<UpBusDataBean> list;
    private Context context;
    private LayoutInflater from;

    public BusNewMyAdapter(Context context, ArrayList<UpBusDataBean> list) {
        this.context = context;
        this.list = list;
        from = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is stored on every bind because recycled rows move to new positions;
        // onClick reads it back as an int.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        UpBusDataBean rzBean = list.get(position);
        List<UpBusDataBean.XCBHBean> xcbh = rzBean.getXCBH();
        // Each record must have a non-empty XCBH list, or get(0) throws.
        UpBusDataBean.XCBHBean bhbean = xcbh.get(0);
        String dcsj = bhbean.getDCSJ();
        // DCSJ must contain a space, and only the piece after the first space is shown, so "day
        // 08:30" shows "08:30". With no space, split2 has one element and index 1 throws.
        String[] split2 = dcsj.split(" ");
        holder.newBusTvTime.setText(split2[1]);


        List<UpBusDataBean.XCRZBean> xcrz = rzBean.getXCRZ();
        // Each record must also have a non-empty XCRZ list.
        UpBusDataBean.XCRZBean xcrzBean = xcrz.get(0);

        String itemPath = xcrzBean.getLDMC();


        holder.newBusTvPath.setText(itemPath);
        // Both branches below write the same Bhmc again, so the text does not depend on SFJL.
        holder.newBusTvNojiliang.setText(rzBean.getBhmc());

        String sfjl = bhbean.getSFJL();
        // A non-empty SFJL other than "0" hides the jiliang image. "0", null and empty show it.
        holder.newBusTvJiliang.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(sfjl)) {
            if (sfjl.equals("0")) {

                holder.newBusTvNojiliang.setText(rzBean.getBhmc());
            } else {

                holder.newBusTvNojiliang.setText(rzBean.getBhmc());
                holder.newBusTvJiliang.setVisibility(View.GONE);


            }
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int i) {
        return from.inflate(R.layout.item_new_patrolrlv, viewGroup, false);
    }

    @Override
    public MyViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new MyViewHolder(realContentView);
    }

    /**
     * Static, with public fields, so the adapter's binding code reads the views directly. All five
     * views come from item_new_patrolrlv.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView newBusIvDelet;
        public TextView newBusTvTime;
        public TextView newBusTvPath;
        public TextView newBusTvNojiliang;
        public ImageView newBusTvJiliang;

        public MyViewHolder(View itemView) {
            super(itemView);
            newBusIvDelet = itemView.findViewById(R.id.new_bus_iv_delet);
            newBusTvTime = itemView.findViewById(R.id.new_bus_tv_time);
            newBusTvPath = itemView.findViewById(R.id.new_bus_tv_path);
            newBusTvNojiliang = itemView.findViewById(R.id.new_bus_tv_nojiliang);
            newBusTvJiliang = itemView.findViewById(R.id.new_bus_tv_jiliang);
        }
    }

    /**
     * Stays null until setItem is called, and onClick checks for that.
     */
    private MyBarClickChangeMap myBarClickChangeMap;


    public void setItem(MyBarClickChangeMap onClick) {
        this.myBarClickChangeMap = onClick;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the Integer tag set in onBindViewHolder.
        if (myBarClickChangeMap != null) {
            myBarClickChangeMap.onItemClick(v, (int) v.getTag());
        }
    }
}
