// Stand-in for MPAndroidChart's YAxis (not served by Maven Central): a vertical axis (left or right) with its head room and zero line.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private float spaceTop = 10f;
    private boolean drawZeroLine;

    /** Labels are always drawn outside the chart, the one position there is. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Head room above the largest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }
}
