package com.cytedor.iroad.activity.statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * The marker a line chart draws above the selected point: the point's value (万公里).
 */
public class MyMarkerView extends RelativeLayout {
    private final TextView tvContent;
    private Chart chart;

    public MyMarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    /**
     * The chart measures its marker just before drawing it over the selected value.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Highlight[] highlighted = chart == null ? null : chart.getHighlighted();
        if (highlighted != null) {
            tvContent.setText(new DecimalFormat("#.##").format(highlighted[0].getY()));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
