/*
 * Shows a checkbox list of labels for a detail filter. Positions 0 to 5 take their checked state
 * from six boolean fields on the StatisticKPIdetailActivity that hosts the list. Every checkbox
 * change is reported to MySelectIsCheck with the row's label text and the new state. Rows are
 * inflated anew on each getView call, so the activity fields are what carry the state across
 * rebuilds.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.statistic.StatisticKPIdetailActivity;
import com.cytedor.iroad.callback.MySelectIsCheck;

import java.util.List;

/**
 * 明细选择框列表，勾选状态取自 StatisticKPIdetailActivity
 */
public class SelectAdapter extends BaseAdapter {

    Context context;
    List<String> data;
    MySelectIsCheck MySelectIsCheck;

    public SelectAdapter(Context context, List<String> data, MySelectIsCheck MySelectIsCheck) {
        this.context = context;
        this.data = data;
        this.MySelectIsCheck = MySelectIsCheck;
        // The cast requires the Context to be a StatisticKPIdetailActivity; any other Context
        // throws ClassCastException here, when the adapter is constructed.
        act = (StatisticKPIdetailActivity) context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private StatisticKPIdetailActivity act;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.itemdetailselect, null);
        MyViewHolder holde = new MyViewHolder(view);
        holde.name.setText(data.get(position));
        // The listener is attached before setChecked runs below, so when the restored value
        // differs from the checkbox's inflated state, restoring it also fires MySelectIsCheck for
        // that row.
        holde.isCheck.setOnCheckedChangeListener(holde.listener);
        // 跟随页面的勾选状态设置复选框
        if (position ==0) {
            holde.isCheck.setChecked(act.all);
        } else if (position ==1) {
            holde.isCheck.setChecked(act.you);
        } else if (position ==2) {
            holde.isCheck.setChecked(act.liang);
        } else if (position ==3) {
            holde.isCheck.setChecked(act.zhong);
        } else if (position ==4) {
            holde.isCheck.setChecked(act.ci);
        } else if (position ==5) {
            holde.isCheck.setChecked(act.cha);
        }

        return view;
    }

    class MyViewHolder {

        CheckBox isCheck;
        TextView name;
        CompoundButton.OnCheckedChangeListener listener;

        public MyViewHolder(View itemView) {


            name = (TextView) itemView.findViewById(R.id.DetailselectItem);
            isCheck = (CheckBox) itemView
                    .findViewById(R.id.DetailselectIsCheck);
            listener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Reports the row's label text rather than its position, so the receiver
                    // identifies the option by its text.
                    MySelectIsCheck.SelectIsCheck(name.getText().toString(), isChecked);
                }


            };


        }
    }
}
