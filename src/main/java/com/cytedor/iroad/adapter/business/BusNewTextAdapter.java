/*
 * Lists XcbhBean.RZDATABean records in item_bus_new_text rows. Each row shows XCSJ and GYDW
 * exactly as given and always hides the row image. There is no click handling, so the rows only
 * display data.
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
import com.cytedor.iroad.bean.zggk.XcbhBean;

import java.util.List;

public class BusNewTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Twelve mipmap ids in month order, so a month numbered m from 1 maps to index m - 1.
     */
    private final int[] imageviews;
    private List<XcbhBean.RZDATABean> list;


    public BusNewTextAdapter(Context mContext, List<XcbhBean.RZDATABean> list) {
        this.context = mContext;
        this.list = list;

        inflater = LayoutInflater.from(mContext);
        imageviews = new int[]{R.mipmap.january,R.mipmap.february,R.mipmap.march,R.mipmap.april,R
                    .mipmap.may,R.mipmap.june,R.mipmap.july,R.mipmap.august,R.mipmap
                    .september,R.mipmap.october,R.mipmap.november,R.mipmap.december
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.item_bus_new_text,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns only MyViewHolder; a second view type
        // would need a check here.
        MyViewHolder holder = (MyViewHolder) viewHolder;
        XcbhBean.RZDATABean rzdataBeab = list.get(i);

// Hidden again on every bind, so a recycled row never shows the image.
holder.item_bue_new_iv.setVisibility(View.GONE);
// XCSJ is shown whole, without trimming to a fixed length.
holder.logtime.setText(rzdataBeab.getXCSJ());
   holder.tv_unit.setText(rzdataBeab.getGYDW());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Inner, non-static class; it holds the row's image and two text views from item_bus_new_text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView item_bue_new_iv;
        private final TextView logtime;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_bue_new_iv = (ImageView) itemView.findViewById(R.id.item_bue_new_iv1);
            logtime = (TextView) itemView.findViewById(R.id.log_time);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
        }

        private final TextView tv_unit;


    }
}
