package com.cytedor.iroad.adapter.report;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.PercentEntety;

import java.util.List;

/**
 * The grade table of a road-condition report: row 0 is the header, then one row per grade.
 */
public class ListAdapter_RoadPercent extends BaseAdapter {
    private final Context context;
    private final List<PercentEntety> mData;

    public ListAdapter_RoadPercent(Context context, List<PercentEntety> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.listitem3, viewGroup, false);
        TextView name = (TextView) view.findViewById(R.id.item3_name);
        TextView value = (TextView) view.findViewById(R.id.item3_value);
        TextView percent = (TextView) view.findViewById(R.id.item3_percent);
        name.setText(mData.get(i).getName());
        value.setText(mData.get(i).getValue());
        percent.setText(mData.get(i).getPercent());
        view.setBackgroundColor(Color.parseColor(i == 0 ? "#4F81FE" : i % 2 == 0 ? "#D0D7E7" : "#E9EEF4"));
        return view;
    }
}
