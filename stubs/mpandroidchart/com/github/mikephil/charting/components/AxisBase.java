// Stand-in for MPAndroidChart's AxisBase (not served by Maven Central): keeps the settings an axis is drawn with
// (lines, labels, label count, fixed minimum/maximum, extra space, label formatter).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {

    private boolean enabled = true;
    private float textSize = 10f;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private Float axisMinimum;
    private Float axisMaximum;
    private float spaceMax;
    private IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Label text size, in dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** Most labels drawn along the axis. */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Labels are spaced by the label count alone, so the granularity is not kept. */
    public void setGranularity(float granularity) {
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    public void setAxisMaxValue(float max) {
        axisMaximum = max;
    }

    /** The fixed minimum, or null when the data decides. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    /** The fixed maximum, or null when the data decides. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /** Extra room past the largest value, in axis units. */
    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
