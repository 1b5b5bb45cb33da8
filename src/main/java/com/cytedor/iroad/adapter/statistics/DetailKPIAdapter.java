/*
 * Binds KPI detail rows to a list view, inflating a fresh row view on every call instead of
 * reusing the recycled one. Each row shows road number and name, a colour swatch, mileage, value
 * and grade on alternating backgrounds. A toggle per row adds or removes its row object in
 * switchNo, which callers read or replace, and a click on the row layout is forwarded with its
 * position to the registered OnLayoutClickListener.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.KPIdetailEntety;
import com.cytedor.iroad.custom.view.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class DetailKPIAdapter extends BaseAdapter {


    List<KPIdetailEntety.ListBean>  data;
    Context context;
    /**
     * Row objects whose toggle is on; membership follows the ListBean's equals.
     */
    private List<KPIdetailEntety.ListBean> switchNo = new ArrayList<>();

    public void setOnLayoutClickListener(OnLayoutClickListener onLayoutClickListener) {
        this.onLayoutClickListener = onLayoutClickListener;
    }

    private OnLayoutClickListener onLayoutClickListener;

    public List<KPIdetailEntety.ListBean> getSwitchNo() {
        return switchNo;
    }

    /**
     * Replaces switchNo with the caller's list, so later toggles add to and remove from that list
     * directly.
     */
    public void setSwitchNo(List<KPIdetailEntety.ListBean> listbean, boolean all) {
        switchNo = listbean;
    }

    public DetailKPIAdapter(List<KPIdetailEntety.ListBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // The recycled view argument is ignored, so each row starts from a freshly inflated layout
        // with no leftover state.
        View view1 = LayoutInflater.from(context).inflate(R.layout.listitemdetailkpi, null);
        MyViewHolde holde = new MyViewHolde(view1);
        view1.setTag(holde);


        //用来记录哪些条目的开关打开了
        if (switchNo.contains(data.get(i))) {
            holde.map.setToggleOn();
        } else {
            holde.map.setToggleOff();
        }

        if (i % 2 == 0) {
            view1.setBackgroundColor(Color.parseColor("#D0D7E7"));
        } else {
            view1.setBackgroundColor(Color.parseColor("#E9EEF4"));
        }
        final KPIdetailEntety.ListBean listBean = data.get(i);
        // Road number and name are joined with no separator; "G15" and "Ring Road" give "G15Ring
        // Road".
        holde.name.setText(listBean.getRoadNumber() + listBean.getRoadName());
        // "#" is prefixed to the stored colour, so "3CB371" becomes "#3CB371"; Color.parseColor
        // throws IllegalArgumentException when the result is not a valid colour string.
        holde.tv_color_kpi.setBackgroundColor(Color.parseColor("#" + listBean.getColor()));
        holde.len.setText(listBean.getMile() + "");
        holde.velue.setText(listBean.getValue());
        holde.level.setText(listBean.getGrade());

        //开关按钮的监听器
        holde.map.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                if (on) {// 打开后
                    // Each switch to on appends the row, with no check for an entry that is
                    // already there.
                    switchNo.add(data.get(i));
                } else {//当用户关闭一个组件时执行

                    if (switchNo.contains(data.get(i))) {//当之前打开了，就需要删除
                        switchNo.remove(data.get(i));
                    }
                }
            }
        });

        //监听点击某项跳转
        Log.i("这里走了", "嗯 走了先");
        holde.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("这里走了", "嗯 走了");
                // A listener must be set through setOnLayoutClickListener before any row is
                // clicked. The row reports its own position.
                onLayoutClickListener.LayoutClick(i);
            }
        });

        // Stores the road number on the holder alongside the views.
        holde.roadNumber = data.get(i).getRoadNumber();
        return view1;


    }

    public void setAll(boolean all) {
        this.all = all;
    }

    private boolean all;


    class MyViewHolde {
        LinearLayout linearLayout;
        String                  roadNumber;
        TextView                name;
        TextView                velue;
        TextView                level;
        TextView                len;
        ToggleButton map;
        TextView                tv_color_kpi;

        public MyViewHolde(View view) {
            linearLayout = (LinearLayout) view.findViewById(R.id.detailkip_ll);
            name = (TextView) view.findViewById(R.id.itemdetail_nameKPI);
            len = (TextView) view.findViewById(R.id.itemdetail_lenKPI);
            velue = (TextView) view.findViewById(R.id.itemdetail_valueKPI);
            level = (TextView) view.findViewById(R.id.itemdetail_levelKPI);
            map = (ToggleButton) view.findViewById(R.id.itemdetail_switch);
            tv_color_kpi = (TextView) view.findViewById(R.id.tv_color_kpi);
        }
    }

    /**
     * Receives the position of the clicked row, leaving the caller to look up the row in its own
     * data.
     */
    public interface OnLayoutClickListener {

        public void LayoutClick(int i);
    }
}
