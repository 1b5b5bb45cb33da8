// Stand-in for MPAndroidChart's Highlight (not served by Maven Central): a selected value, keeps its x, y and data set index
// (for a pie chart x is the index of the slice).
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** Entries are never stacked here, so there is no stack index. */
    public int getStackIndex() {
        return -1;
    }
}
