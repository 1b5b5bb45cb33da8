// Stand-in for MPAndroidChart's Easing (not served by Maven Central): names the easing curve a chart animation uses.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
