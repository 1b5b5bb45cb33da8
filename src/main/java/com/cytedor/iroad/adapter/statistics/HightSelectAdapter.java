/*
 * Shows a list of labels, each with a checkbox. The initial checked state for positions 0 to 5
 * comes from six public boolean fields of ReportActivity_MoreStatistic, and every change is
 * reported through MySelectIsCheck with the row's label text and new state. The context passed in
 * must be that activity, or the constructor's cast fails.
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
import com.cytedor.iroad.activity.report_activity.ReportActivity_MoreStatistic;
import com.cytedor.iroad.callback.MySelectIsCheck;

import java.util.List;

public class HightSelectAdapter extends BaseAdapter {
    Context context;

    List<String>            data;
    MySelectIsCheck MySelectIsCheck;
    private ReportActivity_MoreStatistic act;

    public HightSelectAdapter(Context context, List<String> data, MySelectIsCheck MySelectIsCheck) {
        this.context = context;
        this.data = data;
        this.MySelectIsCheck = MySelectIsCheck;
        // Throws ClassCastException when the context is not a ReportActivity_MoreStatistic.
        act = (ReportActivity_MoreStatistic) context;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call, so each row gets its own holder and listener.
        View view1 = LayoutInflater.from(context).inflate(R.layout.itemdetailselect, null);
        MyViewHolder holde = new MyViewHolder(view1);
        holde.name.setText(data.get(position));
        // The listener is attached before setChecked, so if setChecked changes the box's state,
        // the callback fires and reports that label too.
        holde.isCheck.setOnCheckedChangeListener(holde.listener);
        // Positions 0 to 5 map in order to the activity's all, you, liang, zhong, ci and cha
        // fields; a position of 6 or more keeps the layout's default checked state.
        if (position == 0) {
            holde.isCheck.setChecked(act.all);
        } else if (position == 1) {
            holde.isCheck.setChecked(act.you);
        } else if (position == 2) {
            holde.isCheck.setChecked(act.liang);
        } else if (position == 3) {
            holde.isCheck.setChecked(act.zhong);
        } else if (position == 4) {
            holde.isCheck.setChecked(act.ci);
        } else if (position == 5) {
            holde.isCheck.setChecked(act.cha);
        }
        return view1;

    }


    class MyViewHolder {

        TextView                    name;
        CheckBox                    isCheck;
        CompoundButton.OnCheckedChangeListener listener;

        public MyViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.DetailselectItem);
            isCheck = (CheckBox) view.findViewById(R.id.DetailselectIsCheck);

            listener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reports the label text rather than the position, so the receiver tells rows
                    // apart by their text.
                    MySelectIsCheck.SelectIsCheck(name.getText().toString(), isChecked);
                }
            };
        }
    }
}
