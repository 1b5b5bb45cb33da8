// Stand-in for MPAndroidChart's PieChart (not served by Maven Central): a View that draws the PieDataSet's slices as arcs in the
// set's colours (the selected one shifted out), the hole with its centre text, optional slice labels/values, and a legend
// of the slices; a tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawSliceText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float rotationAngle = 270f;

    /** Centre and radius of the last drawn pie. */
    private float centerX, centerY, radius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slice values are shown as percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Whether slice labels are drawn on the slices. */
    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text != null ? text : "";
        invalidate();
    }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** The pie is not turned by touch here, so the switch is not kept. */
    public void setRotationEnabled(boolean enabled) {
    }

    private PieDataSet dataSet() {
        return data.getDataSetByIndex(0);
    }

    private float total(PieDataSet set) {
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return sum;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = dataSet();
        float total = total(set);
        float shift = dp(set.getSelectionShift());
        centerX = area.centerX();
        centerY = area.centerY();
        radius = Math.min(area.width(), area.height()) / 2 - shift;
        if (total <= 0 || radius <= 0) {
            return;
        }
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phaseX * phaseY;
            RectF slice = new RectF(oval);
            if (highlighted != null && (int) highlighted.getX() == i) {
                slice.inset(-shift, -shift);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(slice, angle, sweep, true, paint);
            if (set.getSliceSpace() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getSliceSpace()));
                paint.setColor(holeColor);
                canvas.drawArc(slice, angle, sweep, true, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
            if (drawCenterText && centerText.length() > 0) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(dp(12));
                textPaint.setColor(Color.BLACK);
                canvas.drawText(centerText.toString(), centerX, centerY + textPaint.getTextSize() / 3, textPaint);
            }
        }
        drawSliceTexts(canvas, set, total);
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float total) {
        if (!drawSliceText && !set.isDrawValuesEnabled()) {
            return;
        }
        valueTextStyle();
        float textRadius = radius * (1 + (drawHole ? holeRadius / 100f : 0f)) / 2;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseX * phaseY;
            double middle = Math.toRadians(angle + sweep / 2);
            float x = centerX + (float) (textRadius * Math.cos(middle));
            float y = centerY + (float) (textRadius * Math.sin(middle));
            String text = drawSliceText && e.getLabel() != null ? e.getLabel() : "";
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                text = (text + " " + formatValue(value, e, 0)).trim();
            }
            canvas.drawText(text, x, y, textPaint);
            angle += sweep;
        }
    }

    @Override
    protected Highlight hitTest(float x, float y) {
        if (radius <= 0) {
            return null;
        }
        PieDataSet set = dataSet();
        float total = total(set);
        double distance = Math.hypot(x - centerX, y - centerY);
        if (total <= 0 || distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            start += Math.abs(e.getValue()) / total * 360f;
            if (angle < start) {
                return new Highlight(i, e.getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        int index = (int) h.getX();
        PieDataSet set = dataSet();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = dataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && label.length() > 0) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }
}
