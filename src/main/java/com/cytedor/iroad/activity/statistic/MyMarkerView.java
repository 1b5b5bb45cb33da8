package com.cytedor.iroad.activity.statistic;

import android.content.Context;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * The marker of the trend lines: the selected year's mileage (万公里).
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(new DecimalFormat("#.##").format(e.getY()));
    }
}
