/*
 * Binds UpBusDataBean records into the same swipe-menu row layout and holder fields as
 * BusRzAdapter. Path, name and time all come from one '|'-separated BZ string on the record's
 * first XCBH entry. The SFJL of that entry decides whether the jiliang image is shown. Rows carry
 * their position as a tag, and onClick forwards taps to the MyBarClickChangeMap stored by setItem.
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

public class BusRzDbAdapter extends SwipeMenuAdapter<BusRzDbAdapter.MyViewHolder> implements View
        .OnClickListener {
    private final ArrayList<UpBusDataBean> list;
    private final Context context;
    private final LayoutInflater from;

    public BusRzDbAdapter(Context mContext, ArrayList<UpBusDataBean> list) {
        this.context = mContext;
        this.list = list;
        from = LayoutInflater.from(mContext);
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int i) {
        return from.inflate(R.layout.item_new_patrolrlv, viewGroup, false);
    }

    @Override
    public BusRzDbAdapter.MyViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new MyViewHolder(realContentView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        UpBusDataBean rzBean = list.get(position);
        List<UpBusDataBean.XCBHBean> xcbh = rzBean.getXCBH();
        // Each record needs a non-empty XCBH list, or get(0) throws.
        UpBusDataBean.XCBHBean bhbean = xcbh.get(0);

        // BZ holds '|'-separated fields: [0] path, [3] date time, [5] disease name
        String bz = bhbean.getBZ();
        // The bar is escaped because split takes a regex, where an unescaped "|" would split
        // between every character. BZ needs at least six fields. String.split drops trailing empty
        // strings, so a BZ whose last fields are empty can give fewer than six pieces, and index 5
        // then throws.
        String[] split = bz.split("\\|");
        // split always returns at least one element, so split[0] is never null; an empty path
        // shows "暂无".
        if(!TextUtils.isEmpty(split[0])){
            holder.newBusTvPath.setText(split[0]);
        }else{
            holder.newBusTvPath.setText("暂无");
        }
        holder.newBusTvNojiliang.setText(split[5]);
        // Field 3 must contain a space, and the piece after the first space is shown, so "d 08:30"
        // shows "08:30".
        String[] split2 = split[3].split(" ");
        holder.newBusTvTime.setText(split2[1]);

        String sfjl = bhbean.getSFJL();
        // Only "1" hides the jiliang image. Other values show it.
        holder.newBusTvJiliang.setVisibility(View.VISIBLE);
        // The VISIBLE set above undoes a GONE left on a recycled row, so null and empty SFJL show
        // the image.
        if (!TextUtils.isEmpty(sfjl)) {
            if (sfjl.equals("1")) {
                holder.newBusTvJiliang.setVisibility(View.GONE);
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
