/*
 * Fills rows of the listitemdetails layout with Statistic_DetailsEntety name, number and level on
 * alternating backgrounds, inflating a new view on every call. The toggle container is hidden, yet
 * each row's toggle is still set from switchNo and still adds or removes its row object there when
 * it changes. Callers read or replace switchNo through the getter and setter.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.Statistic_DetailsEntety;
import com.cytedor.iroad.custom.view.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class DetailsAdapter extends BaseAdapter {

    private List<Statistic_DetailsEntety> data_3;
    private Context context;
    /**
     * Row objects whose toggle is on; contains and remove follow the entity's equals.
     */
    private List<Statistic_DetailsEntety> switchNo;

    public List<Statistic_DetailsEntety> getSwitchNo() {
        return switchNo;
    }

    /**
     * Takes an ArrayList, and later toggles change the caller's list directly.
     */
    public void setSwitchNo(ArrayList<Statistic_DetailsEntety> switchNo) {
        this.switchNo = switchNo;
    }

    public DetailsAdapter(List<Statistic_DetailsEntety> data_3, Context context) {
        this.data_3 = data_3;
        this.context = context;
        switchNo = new ArrayList<Statistic_DetailsEntety>();
    }


    @Override
    public int getCount() {
        return data_3.size();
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

        // The recycled view argument is ignored, so no state from an earlier row can leak into
        // this one.
        View view1 = LayoutInflater.from(context).inflate(R.layout.listitemdetails, null);
        MyViewHolde holde = new MyViewHolde(view1);
        // GONE removes the toggle container from the layout, so the toggle takes no space and
        // cannot be tapped, though its state is still bound below.
        holde.ll_toggleButton.setVisibility(View.GONE);
        view1.setTag(holde);

        //用来记录哪些条目的开关打开了
        if (switchNo.contains(data_3.get(i))) {
            holde.switchmap.setToggleOn();
        } else {
            // State comes only from switchNo membership, so a list passed to setSwitchNo decides
            // which rows count as on.
            holde.switchmap.setToggleOff();
        }

        if (i % 2 == 0) {
            view1.setBackgroundColor(Color.parseColor("#D0D7E7"));
        } else {
            view1.setBackgroundColor(Color.parseColor("#E9EEF4"));
        }
        // Concatenating with "" turns each value into a String; a null field shows as the text
        // "null".
        holde.name.setText(data_3.get(i).getName() + "");
        holde.value.setText(data_3.get(i).getNumber() + "");
        holde.level.setText(data_3.get(i).getLevel() + "");
        holde.switchmap.setTag(i);//记录当前item号

        //开关按钮的监听器
        holde.switchmap.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                if (on) {// 打开后
                    // Appends without checking for an entry already present.
                    switchNo.add(data_3.get(i));
                } else {//当用户关闭一个组件时执行
                    if (switchNo.contains(data_3.get(i))) {//当之前打开了，就需要删除
                        switchNo.remove(data_3.get(i));
                    }
                }

            }
        });

        // Stores the road number on the holder alongside the views.
        holde.roadNumber = data_3.get(i).getRoadNumber();

        return view1;
    }

    class MyViewHolde {
        String roadNumber;
        TextView                name;
        TextView                value;
        TextView                level;
        ToggleButton            switchmap;
        LinearLayout            ll_toggleButton;

        public MyViewHolde(View view) {
            name = (TextView) view.findViewById(R.id.itemdetail_name);
            value = (TextView) view.findViewById(R.id.itemdetail_value);
            level = (TextView) view.findViewById(R.id.itemdetail_value2);
            switchmap = (ToggleButton) view.findViewById(R.id.toggleBt_detail);
            ll_toggleButton = (LinearLayout) view.findViewById(R.id.ll_toggleButton);//toggleButton布局
        }
    }
}
