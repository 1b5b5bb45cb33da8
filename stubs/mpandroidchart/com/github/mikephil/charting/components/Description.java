// Stand-in for MPAndroidChart's Description (not served by Maven Central): keeps whether the chart's description is shown
// (the app sets no description text, so nothing is drawn for it).
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
