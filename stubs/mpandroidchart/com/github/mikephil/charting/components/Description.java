// Stand-in for MPAndroidChart's Description (not served by Maven Central): the chart's description; the app sets no
// description text, so nothing is drawn for it and whether it is shown is not kept.
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
