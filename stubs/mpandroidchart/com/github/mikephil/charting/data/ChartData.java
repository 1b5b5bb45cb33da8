// Stand-in for MPAndroidChart's ChartData base (not served by Maven Central): keeps a chart's data sets, their bounds and the
// value text settings (formatter, size, colour).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {

    private final List<T> dataSets;
    private IValueFormatter valueFormatter;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;
    private float xMin, xMax, yMin, yMax;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? new ArrayList<T>(dataSets) : new ArrayList<T>();
        notifyDataChanged();
    }

    /** The data set at index, or null when there is none. */
    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The data set at index seen as a plain DataSet (every data set type here is one). */
    public DataSet<?> dataSetAt(int index) {
        return (DataSet<?>) dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (int i = 0; i < dataSets.size(); i++) {
            count += dataSetAt(i).getEntryCount();
        }
        return count;
    }

    /** Recomputes the x and y bounds after entries changed. */
    public void notifyDataChanged() {
        boolean first = true;
        for (int i = 0; i < dataSets.size(); i++) {
            DataSet<?> set = dataSetAt(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (first) {
                    xMin = xMax = e.getX();
                    yMin = yMax = e.getY();
                    first = false;
                }
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (first) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Value text size, in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
