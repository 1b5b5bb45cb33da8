// Stand-in for MPAndroidChart's LineChart (not served by Maven Central): a View that draws each LineDataSet as a straight or
// cubic line with circles at the points, scaled into the view, plus its values and the selected point's highlight line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(s);
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            Path path = new Path();
            float lastX = 0, lastY = 0;
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY() * phaseY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float middle = (lastX + x) / 2;
                    path.cubicTo(middle, lastY, middle, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            if (set.isDrawValuesEnabled()) {
                valueTextStyle();
            }
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY() * phaseY);
                float radius = dp(set.getCircleRadius());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(e.getY(), e, s), x, y - radius - dp(3), textPaint);
                }
            }
        }
        if (highlighted != null && highlighted.getDataSetIndex() < data.getDataSetCount()) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(highlighted.getDataSetIndex());
            if (set.getHighlightLineWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
                paint.setColor(set.getHighLightColor());
                float x = px(highlighted.getX());
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
        }
    }
}
