// Stand-in for MPAndroidChart's Chart base view (not served by Maven Central): keeps the data, description, legend, listener,
// marker and shared settings of PieChart, LineChart and BarChart; draws the no-data text, the legend and the marker,
// selects a value on tap (telling the app's listener) and runs the x/y animations.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected Highlight highlighted;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final ViewPortHandler viewPort = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float extraLeft, extraTop, extraRight, extraBottom;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** A view drawn above the selected value. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Selects the first of the given values without telling the listener; null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** This chart logs nothing, so the switch is not kept. */
    public void setLogEnabled(boolean enabled) {
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void animateX(int durationMillis) {
        runAnimation(durationMillis, null, true);
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        runAnimation(durationMillis, easing, true);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        runAnimation(durationMillis, easing, false);
    }

    private void runAnimation(int durationMillis, Easing.EasingOption easing, final boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing == Easing.EasingOption.EaseInOutQuad) {
            animator.setInterpolator(t -> t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t));
        } else {
            animator.setInterpolator(new LinearInterpolator());
        }
        animator.addUpdateListener(a -> {
            float phase = (Float) a.getAnimatedValue();
            if (alongX) {
                phaseX = phase;
            } else {
                phaseY = phase;
            }
            invalidate();
        });
        animator.start();
    }

    /** Draws the data inside area (the view minus padding, extra offsets and legend). */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** The value under a tap at (x, y), or null. */
    protected abstract Highlight hitTest(float x, float y);

    /** The entry a highlight points at, or null. */
    protected abstract Entry entryFor(Highlight h);

    /** Where the marker's bottom centre goes for a highlight, or null for no marker. */
    protected PointF markerPosition(Highlight h) {
        return null;
    }

    /** Legend items: one per labelled data set (PieChart lists its slices). */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = data.dataSetAt(i);
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && noDataText.length() > 0) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(dp(12));
                textPaint.setColor(Color.GRAY);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        RectF area = viewPort.getContentRect();
        area.set(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        area.bottom -= drawLegend(canvas, area);
        drawChart(canvas, area);
        drawMarker(canvas);
    }

    /** Draws the legend at the bottom of area and returns the height it takes. */
    private float drawLegend(Canvas canvas, RectF area) {
        if (!legend.isEnabled()) {
            return 0;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return 0;
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(Color.BLACK);
        float form = dp(legend.getFormSize());
        float line = Math.max(form, textPaint.getTextSize()) + dp(legend.getYEntrySpace()) + dp(2);
        int n = labels.size();
        float[] xs = new float[n];
        int[] rows = new int[n];
        float x = area.left;
        int row = 0;
        for (int i = 0; i < n; i++) {
            float width = form + dp(3) + textPaint.measureText(labels.get(i));
            if (legend.isWordWrapEnabled() && x > area.left && x + width > area.right) {
                row++;
                x = area.left;
            }
            xs[i] = x;
            rows[i] = row;
            x += width + dp(legend.getXEntrySpace()) + dp(4);
        }
        float height = (row + 1) * line;
        float top = area.bottom - height;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            float middle = top + rows[i] * line + line / 2;
            paint.setColor(colors.get(i));
            canvas.drawRect(xs[i], middle - form / 2, xs[i] + form, middle + form / 2, paint);
            canvas.drawText(labels.get(i), xs[i] + form + dp(3), middle + textPaint.getTextSize() / 3, textPaint);
        }
        return height;
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) {
            return;
        }
        PointF p = markerPosition(highlighted);
        if (p == null) {
            return;
        }
        marker.refreshContent(entryFor(highlighted), highlighted);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        marker.measure(unspecified, unspecified);
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        canvas.save();
        canvas.translate(p.x - marker.getWidth() / 2f, p.y - marker.getHeight());
        marker.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTap) {
            select(hitTest(event.getX(), event.getY()));
        }
        return true;
    }

    /** Selects h and tells the listener; a tap on nothing or on the selected value clears the selection. */
    private void select(Highlight h) {
        Entry entry = h != null ? entryFor(h) : null;
        boolean same = h != null && highlighted != null && h.getX() == highlighted.getX()
                && h.getY() == highlighted.getY() && h.getDataSetIndex() == highlighted.getDataSetIndex();
        if (entry == null || same) {
            highlighted = null;
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            highlighted = h;
            if (listener != null) {
                listener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    /** Text for a drawn value: the data's value formatter, else the plain number. */
    protected String formatValue(float value, Entry entry, int dataSetIndex) {
        IValueFormatter formatter = data.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, entry, dataSetIndex, viewPort) : format(value);
    }

    protected static String format(float value) {
        return new DecimalFormat("#.##").format(value);
    }

    /** Sets textPaint up for drawing values. */
    protected void valueTextStyle() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setColor(data.getValueTextColor());
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
