package com.cytedor.iroad.activity.statistic;

import android.content.Context;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The marker of the business dashboard's charts: the selected count of diseases, for the month
 * (type 1, line chart) or for the disease type (type 2, bar chart).
 */
public class MyMarkerView1 extends MarkerView {
    private final TextView tvContent;
    private final int type;

    public MyMarkerView1(Context context, int layoutResource, int type) {
        super(context, layoutResource);
        this.type = type;
        tvContent = (TextView) findViewById(R.id.tv_marker);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int count = (int) e.getY();
        tvContent.setText(type == 1 ? "新病害 " + count + " 处" : count + " 处");
    }
}
