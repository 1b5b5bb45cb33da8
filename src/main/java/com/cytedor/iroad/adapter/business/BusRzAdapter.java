/*
 * Binds RzListBean.BHLISTBean items into swipe-menu rows (item_new_patrolrlv). Each row shows a
 * time cut from DCSJ, a path cut from LXBM, the BHMC name, and a jiliang image driven by SFJL.
 * Rows whose BHZT is "9" and whose GYDW equals the user id from Userutils show the delete icon and
 * red text. All other rows hide the icon and use black text. Rows carry their position as a tag,
 * and onClick forwards taps to the MyBarClickChangeMap stored by setItem.
 */
package com.cytedor.iroad.adapter.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.RzListBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.Userutils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;

public class BusRzAdapter extends SwipeMenuAdapter<BusRzAdapter.MyViewHolder> implements View
        .OnClickListener {
    private final ArrayList<RzListBean.BHLISTBean> list;
    private final Context context;
    private final LayoutInflater from;

    public BusRzAdapter(Context mContext, ArrayList<RzListBean.BHLISTBean> list) {
        this.context = mContext;
        this.list = list;
        from = LayoutInflater.from(mContext);
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int i) {
        return from.inflate(R.layout.item_new_patrolrlv, viewGroup, false);
    }

    @Override
    public MyViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new MyViewHolder(realContentView);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The tag is refreshed on each bind so that a recycled row reports its current position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        RzListBean.BHLISTBean rzBean = list.get(position);

        String dcsj = rzBean.getDCSJ();
        // DCSJ must not be null, since contains is called on it next.
        Log.e("UpBusDataBean",dcsj+"===");
        // "T" is checked before a space, so "dT08:30" and "d 08:30" both show "08:30". If DCSJ has
        // neither, the time view is not written and keeps whatever text it held before.
        if(dcsj.contains("T")){
            String[] split2 = dcsj.split("T");
            holder.newBusTvTime.setText(split2[1]);
        }else if(dcsj.contains(" ")){
            String[] split2 = dcsj.split(" ");
            holder.newBusTvTime.setText(split2[1]);
        }

        String lxbm = rzBean.getLXBM();
        if(!TextUtils.isEmpty(lxbm)){
            // Keeps the first comma-separated piece of LXBM and then that piece's first
            // whitespace-separated word, so "G105 K12,S201" shows "G105". A piece that starts with
            // whitespace yields an empty first word, and the row shows empty text.
            String[] str=lxbm.split("\\,");
            String[] str2=str[0].split("\\s");
            holder.newBusTvPath.setText(str2[0]);
        }else{
            holder.newBusTvPath.setText("暂无");
        }

        String sfjl = rzBean.getSFJL();

        //只开启本单位的删除操作可以删除
            holder.newBusTvNojiliang.setText(rzBean.getBHMC());

            // BHZT must not be null, because equals is called on it. Both conditions must hold for
            // the red style.
            if(rzBean.getBHZT().equals("9")&&Userutils.getZGGKuser_id().equals(rzBean
                    .getGYDW())){

                // Text colors are set in both branches so that a recycled row does not keep red
                // from an earlier item.
                holder.newBusIvDelet.setVisibility(View.VISIBLE);
                holder.newBusTvTime.setTextColor(Color.RED);
                holder.newBusTvPath.setTextColor(Color.RED);
                holder.newBusTvNojiliang.setTextColor(Color.RED);
            }else{
                // INVISIBLE keeps the icon's space in the layout, so the row width does not
                // change.
                holder.newBusIvDelet.setVisibility(View.INVISIBLE);
                holder.newBusTvTime.setTextColor(Color.BLACK);
                holder.newBusTvPath.setTextColor(Color.BLACK);
                holder.newBusTvNojiliang.setTextColor(Color.BLACK);
            }

        // "1" hides the jiliang image and any other value, null and empty too, shows it.
        holder.newBusTvJiliang.setVisibility(View.VISIBLE);
        // Because of the VISIBLE reset just above, null and empty SFJL show the image even on
        // recycled rows.
        if(!TextUtils.isEmpty(sfjl)){
            if(sfjl.equals("1")){
                holder.newBusTvJiliang.setVisibility(View.GONE);
            }else{
                holder.newBusTvJiliang.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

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
     * Null until setItem; onClick ignores taps while it is null.
     */
    private MyBarClickChangeMap myBarClickChangeMap;


    public void setItem(MyBarClickChangeMap onClick) {
        this.myBarClickChangeMap = onClick;
    }

    @Override
    public void onClick(View v) {
        if (myBarClickChangeMap != null) {
            // The cast relies on the Integer tag set in onBindViewHolder.
            myBarClickChangeMap.onItemClick(v, (int) v.getTag());
        }
    }
}
