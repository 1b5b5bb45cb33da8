/*
 * Lists resource groups in a BaseAdapter, each row showing a group title and a grid of that
 * group's sub-items from getZCD. Tapping a grid cell sends the cell position, the sub-item's CDMC
 * and the group's CDFL to the listener set by setOnLayoutClickListener. setDeviceList swaps in a
 * new list and refreshes.
 */
package com.cytedor.iroad.adapter.business;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.ResoureBean;
import com.cytedor.iroad.custom.MyGridView;

import java.util.List;

public class ResourAdapter extends BaseAdapter {
    private boolean all;
    Activity context;
    private int size = 0;
    List<ResoureBean.RESOURCEBean> data;
    private OnLayoutClickListener onLayoutClickListener;

    public ResourAdapter(Activity context) {
        this.context = context;
    }

    public ResourAdapter(List<ResoureBean.RESOURCEBean> data, Activity context) {
        this.data = data;
        this.context = context;
    }

    public void setOnLayoutClickListener(OnLayoutClickListener onLayoutClickListener) {
        this.onLayoutClickListener = onLayoutClickListener;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * A null list is ignored: the current data stays and no refresh happens.
     */
    public void setDeviceList(List<ResoureBean.RESOURCEBean> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * getItem and getItemId carry no data; they return null and 0 for every row.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row rather than reusing view, so every call also builds a new
        // grid adapter.
        View inflate = LayoutInflater.from(context).inflate(R.layout.resouritem, null);
        MyViewHolde holder = new MyViewHolde(inflate);
        final ResoureBean.RESOURCEBean resourceBean = data.get(i);
        final List<ResoureBean.RESOURCEBean.ZCDBean> zcd = resourceBean.getZCD();
        // A group with no sub-items keeps the layout as inflated: no title, and a grid with no
        // adapter.
        if (zcd.size() != 0){
            holder.tv_item_title.setText(resourceBean.getCDFL());
            for (int ic = 0; ic < zcd.size(); ic++) {

                Log.d("错误1223", "" + zcd.size() + ic + "   " + zcd.get(ic).getCDMC());
            }
            BusinessGvAdapter2 adapter = new BusinessGvAdapter2(context, zcd);
            holder.business_gv1.setAdapter(adapter);
            // The listener captures this row's zcd and resourceBean, so a grid position maps to
            // the sub-item of the same group.
            holder.business_gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (onLayoutClickListener != null) {
                        onLayoutClickListener.LayoutClick(position, zcd.get(position).getCDMC(),resourceBean.getCDFL());
                        Log.d("dd", "89898989");
                    }
                }
            });
        }
        return inflate;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    /**
     * code and messgae are not used; the method only refreshes the list.
     */
    public void setMessage(int code, String messgae) {
        notifyDataSetChanged();
    }

    public interface OnLayoutClickListener {
        void LayoutClick(int position, String typename,String typename2);
    }

    class MyViewHolde {
        TextView tv_item_title;
        MyGridView business_gv1;

        public MyViewHolde(View inflate) {
            tv_item_title = (TextView) inflate.findViewById(R.id.tv_item_title);
            business_gv1 = (MyGridView) inflate.findViewById(R.id.business_gv1);
        }
    }
}
