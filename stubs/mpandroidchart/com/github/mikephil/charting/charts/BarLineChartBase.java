// Stand-in for MPAndroidChart's BarLineChartBase (not served by Maven Central): the x axis and left/right y axes shared by
// LineChart and BarChart; scales the data into the view, draws axis lines, grid lines and labels (the x labels through the
// axis's formatter, at the entries' x values) and finds the entry nearest to a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBorders;
    private boolean drawGridBackground;

    /** The plot area and the value ranges mapped onto it, set on each draw. */
    protected final RectF plot = new RectF();
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    // The chart is neither dragged nor zoomed here, so these switches are not kept.

    public void setDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    /** Room added on both x ends, in x units (BarChart makes room for half a bar). */
    protected float xPadding() {
        return 0f;
    }

    /** Draws the entries, using px/py to place them. */
    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    protected float py(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : data.getXMin() - xPadding();
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : data.getXMax() + xPadding() + xAxis.getSpaceMax();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax = xMin + 1f;
        }
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : data.getYMax();
        yMax += (yMax - yMin) * axisLeft.getSpaceTop() / 100f + axisLeft.getSpaceMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        plot.set(area);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float labelHeight = dp(xAxis.getTextSize()) + dp(4);
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                plot.top += labelHeight;
            } else {
                plot.bottom -= labelHeight;
            }
        }
        plot.left += yLabelWidth(axisLeft);
        plot.right -= yLabelWidth(axisRight);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        drawData(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(plot, paint);
        }
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        return Math.max(textPaint.measureText(axisLabel(axis, yMin)), textPaint.measureText(axisLabel(axis, yMax))) + dp(4);
    }

    private String axisLabel(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : format(value);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float edge = left ? plot.left : plot.right;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(edge, plot.top, edge, plot.bottom, paint);
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        int count = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axisLabel(axis, value), left ? edge - dp(2) : edge + dp(2), y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(plot.left, py(0), plot.right, py(0), paint);
        }
    }

    /** Labels sit at the x values of the longest data set's entries, at most labelCount of them. */
    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float edge = top ? plot.top : plot.bottom;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(plot.left, edge, plot.right, edge, paint);
        }
        DataSet<?> longest = data.dataSetAt(0);
        for (int i = 1; i < data.getDataSetCount(); i++) {
            if (data.dataSetAt(i).getEntryCount() > longest.getEntryCount()) {
                longest = data.dataSetAt(i);
            }
        }
        int n = longest.getEntryCount();
        int step = Math.max(1, (int) Math.ceil(n / (float) Math.max(1, xAxis.getLabelCount())));
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < n; i += step) {
            float value = longest.getEntryForIndex(i).getX();
            if (value < xMin || value > xMax) {
                continue;
            }
            float x = px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                canvas.drawText(axisLabel(xAxis, value), x, top ? edge - dp(4) : edge + textPaint.getTextSize() + dp(1), textPaint);
            }
        }
    }

    @Override
    protected Highlight hitTest(float x, float y) {
        if (!plot.contains(x, y)) {
            return null;
        }
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            DataSet<?> set = data.dataSetAt(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                double distance = Math.hypot(px(e.getX()) - x, py(e.getY()) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        DataSet<?> set = data.dataSetAt(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected PointF markerPosition(Highlight h) {
        return new PointF(px(h.getX()), py(h.getY()));
    }
}
