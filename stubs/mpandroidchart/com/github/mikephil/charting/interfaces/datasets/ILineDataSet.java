// Stand-in for MPAndroidChart's ILineDataSet (not served by Maven Central): the type LineData holds; LineDataSet implements it.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
