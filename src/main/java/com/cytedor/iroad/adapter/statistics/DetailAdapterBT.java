/*
 * Binds a list of StatisticDetailsEntetyBT rows to a list view, reusing recycled row views through
 * a holder kept in each view's tag. Each row shows name, number and level on alternating
 * backgrounds, plus a toggle whose on state is recorded in switchNo, the list of row objects
 * currently switched on, which callers read or replace through the getter and setter. Rows with no
 * GPS text get an inactive toggle whose container swallows clicks. Tapping a row opens a bridge or
 * tunnel report screen chosen by the constructor's tag, passing region code, road number and a
 * name as extras.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleBridge;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleTunnel;
import com.cytedor.iroad.bean.StatisticDetailsEntetyBT;
import com.cytedor.iroad.custom.view.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapterBT extends BaseAdapter {

    List<StatisticDetailsEntetyBT> data;
    Context context;
    /**
     * Row objects whose toggle is on; membership is tested with contains and remove, so it follows
     * the entity's equals. setSwitchNo replaces the list, and the next getView call reads toggle
     * states from the new one.
     */
    private List<StatisticDetailsEntetyBT> switchNo;
    /**
     * Overwritten on every row click, so it holds only the region code of the most recently
     * clicked row.
     */
    private String regionCode;
    /**
     * Selects the click target in getView: 3, 10 and 11 open the bridge screen, 5 and 12 the
     * tunnel screen, and any other value does nothing.
     */
    private int tag;

    public List<StatisticDetailsEntetyBT> getSwitchNo() {
        return switchNo;
    }

    public void setSwitchNo(List<StatisticDetailsEntetyBT> switchNo) {
        this.switchNo = switchNo;
    }

    public DetailAdapterBT(List<StatisticDetailsEntetyBT> data, Context context, int tag) {
        this.data = data;
        this.context = context;
        this.tag = tag;
        switchNo = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position, so callers must index
        // data themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        MyViewHolde holde;
        // A view is inflated only when there is no recycled one; otherwise its holder comes from
        // the tag. Because views are reused, every listener and toggle state below is set again on
        // each call so nothing from the previous row carries over.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listitemdetails, null);
            holde = new MyViewHolde(view);
            view.setTag(holde);
        } else {
            holde = (MyViewHolde) view.getTag();
        }


        // TextUtils.isEmpty is true for both null and "", so either kind of missing GPS disables
        // the toggle.
        if (TextUtils.isEmpty(data.get(i).getGps())) {

            holde.map.setColor(false);
            holde.map.setClickable(false);
            // This empty listener replaces one a recycled view may still carry from a row with
            // GPS, which would otherwise toggle this row.
            holde.ll_toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 无经纬度信息时不响应点击
                }
            });
        } else {

            holde.ll_toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holde.map.toggle();
                }
            });
            holde.map.setColor(true);
            // This state is overridden just below by the switchNo check, so the shown state ends
            // up following switchNo.
            holde.map.setToggleOn();
        }

        holde.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each case reads the clicked row through the captured final position i, so the
                // row bound last to this view is the one opened.
                switch (tag) {

                    case 3://桥梁 跳转 桥梁扫码页面
                        regionCode = data.get(i).getRun_regionCode();
                        Intent intent5 = new Intent(context, ReportActivity_sigleBridge.class);
                        intent5.putExtra("regionCode", regionCode);
                        intent5.putExtra("roadNumber", data.get(i).getRoadNumber());
                        intent5.putExtra("bridgeName", data.get(i).getBridgeName());
                        context.startActivity(intent5);
                        break;
                    case 5://隧道 跳转 隧道扫码页面
                        regionCode = data.get(i).getRun_regionCode();
                        Intent intent = new Intent(context, ReportActivity_sigleTunnel.class);
                        intent.putExtra("regionCode", regionCode);
                        intent.putExtra("roadNumber", data.get(i).getRoadNumber());
                        // The tunnel name travels under the "bridgeName" key, so both report
                        // screens read the name from the same extra.
                        intent.putExtra("bridgeName", data.get(i).getTunnelName());
                        context.startActivity(intent);
                        break;
                    case 10://桥梁 跳转 桥梁扫码页面
                        regionCode = data.get(i).getRun_regionCode();
                        Intent intentCqBridge = new Intent(context, ReportActivity_sigleBridge.class);
                        intentCqBridge.putExtra("regionCode", regionCode);
                        intentCqBridge.putExtra("roadNumber", data.get(i).getRoadNumber());
                        intentCqBridge.putExtra("bridgeName", data.get(i).getBridgeName());
                        context.startActivity(intentCqBridge);
                        break;
                    case 11://桥梁 跳转 桥梁扫码页面
                        regionCode = data.get(i).getRun_regionCode();
                        Intent intent3 = new Intent(context, ReportActivity_sigleBridge.class);
                        intent3.putExtra("regionCode", regionCode);
                        intent3.putExtra("roadNumber", data.get(i).getRoadNumber());
                        intent3.putExtra("bridgeName", data.get(i).getBridgeName());
                        context.startActivity(intent3);
                        break;
                    case 12://隧道 跳转 隧道扫码页面
                        regionCode = data.get(i).getRun_regionCode();
                        Intent intentCQ = new Intent(context, ReportActivity_sigleTunnel.class);
                        String[] listName = data.get(i).getName().split("\u3000");

                        intentCQ.putExtra("regionCode", regionCode);
                        intentCQ.putExtra("roadNumber", data.get(i).getRoadNumber());
                        intentCQ.putExtra("bridgeName", data.get(i).getTunnelName());
                        context.startActivity(intentCQ);
                        break;
                    default:
                        break;
                }


            }
        });


        //用来记录哪些条目的开关打开了
        if (switchNo.contains(data.get(i))) {
            holde.map.setToggleOn();
        } else {
            holde.map.setToggleOff();
        }

        // Even positions get #D0D7E7 and odd ones #E9EEF4; for example positions 0 and 2 share the
        // first colour and position 1 the second.
        if (i % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#D0D7E7"));
        } else {
            view.setBackgroundColor(Color.parseColor("#E9EEF4"));
        }
        holde.name.setText(data.get(i).getName());
        // Concatenating with "" turns the number into a String, so setText shows it as text.
        holde.value.setText(data.get(i).getNumber() + "");
        holde.level.setText(data.get(i).getLevel());
        holde.map.setTag(i);//记录当前item号

        //开关按钮的监听器
        holde.map.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                if (on) {//如果用户打开了一个开关

                    // A row without GPS is never added, even if its toggle reports on.
                    if (!TextUtils.isEmpty(data.get(i).getGps())) {
                        switchNo.add(data.get(i));
                    }


                } else {//当用户关闭一个组件时执行

                    // The contains check guards remove, which drops one matching entry if present.
                    if (switchNo.contains(data.get(i))) {//当之前打开了，就需要删除
                        switchNo.remove(data.get(i));
                    }


                }

            }
        });

        return view;


    }


    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    class MyViewHolde {
        LinearLayout ll_item;
        String                  roadNumber;
        TextView                name;
        TextView                value;
        TextView                level;
        ToggleButton            map;
        LinearLayout            ll_toggleButton;//toggleButton布局

        public MyViewHolde(View view) {
            name = (TextView) view.findViewById(R.id.itemdetail_name);
            value = (TextView) view.findViewById(R.id.itemdetail_value);
            level = (TextView) view.findViewById(R.id.itemdetail_value2);
            map = (ToggleButton) view.findViewById(R.id.toggleBt_detail);
            ll_toggleButton = (LinearLayout) view.findViewById(R.id.ll_toggleButton);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }

}
