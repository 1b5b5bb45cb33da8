// Stand-in for MPAndroidChart's MarkerView (not served by Maven Central): a layout shown above the selected value;
// the chart calls refreshContent with that value before drawing it.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** The chart places the marker itself, so the chart is not kept. */
    public void setChartView(Chart<?> chart) {
    }

    /** Fills the layout for the selected value. */
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
