// Stand-in for MPAndroidChart's ViewPortHandler (not served by Maven Central): keeps the area of the view the chart draws its data in;
// handed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
