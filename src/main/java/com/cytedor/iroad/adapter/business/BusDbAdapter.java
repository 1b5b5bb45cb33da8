/*
 * Shows UpBusDataBean records as rows of a RecyclerView, one row per record, with text taken from
 * the first entry of the record's XCRZ list. onCreateViewHolder inflates item_bus_new_text and
 * MyViewHolder caches its three views. onBindViewHolder fills those views and tags the row with
 * its position. A tap on a row reaches onClick, which passes that position to the
 * MyBarClickChangeMap given to setOnClicke, if one has been set.
 */
package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;

public class BusDbAdapter extends RecyclerView.Adapter<BusDbAdapter.MyViewHolder> implements View
        .OnClickListener {
    private Context context;
    private final LayoutInflater inflater;
    private ArrayList<UpBusDataBean> list;
    private MyBarClickChangeMap myBarClickChangeMap;

    public BusDbAdapter(Context mContext, ArrayList<UpBusDataBean> list) {
        this.context = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.item_bus_new_text, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BusDbAdapter.MyViewHolder holder, int position) {

        // Every record needs at least one XCRZ entry, and that entry's XCSJ must have at least 10
        // characters, or get(0) or substring throws.
        UpBusDataBean rzdataBeab = list.get(position);

        String xcsj = rzdataBeab.getXCRZ().get(0).getXCSJ();
        // Keeps the first 10 characters, so when XCSJ starts with a yyyy-MM-dd date, only that
        // date part is shown.
        String substring = xcsj.substring(0, 10);

        holder.logtime.setText(substring);

        holder.item_bue_new_iv.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(this);
        // The tag is rewritten on every bind because rows are recycled; onClick casts it back to
        // int, so it must stay an Integer.
        holder.itemView.setTag(position);
        String creator = rzdataBeab.getXCRZ().get(0).getCREATOR();
        holder.tv_unit.setText(creator);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of failing.
        return list != null ? list.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            item_bue_new_iv = (ImageView) itemView.findViewById(R.id.item_bue_new_iv1);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            logtime = (TextView) itemView.findViewById(R.id.log_time);
        }

        private final ImageView item_bue_new_iv;
        private final TextView tv_unit;
        private final TextView logtime;


    }

    //实现接口方法

    public void setOnClicke(MyBarClickChangeMap myBarClickChangeMap) {
        this.myBarClickChangeMap = myBarClickChangeMap;
    }

    @Override
    public void onClick(View v) {
        // Taps made before setOnClicke has been called are dropped.
        if (myBarClickChangeMap != null) {
            myBarClickChangeMap.onItemClick(v, (int) v.getTag());
        }
    }

}
