// Stand-in for MPAndroidChart's IBarDataSet (not served by Maven Central): the type BarData holds; BarDataSet implements it.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
