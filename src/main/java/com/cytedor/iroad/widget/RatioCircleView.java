package com.cytedor.iroad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows coveredCount out of total as a coloured arc, with the percentage and its name
 * in the middle: position 1 names it the patrol coverage rate, any other the clock-in rate.
 */
public class RatioCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int total;
    private int coveredCount;
    private int position;

    public RatioCircleView(Context context) {
        super(context);
    }

    public RatioCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotal(int total) {
        this.total = total;
        invalidate();
    }

    public void setCoveredCount(int coveredCount) {
        this.coveredCount = coveredCount;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stroke = 10 * density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, paint);
        float ratio = total > 0 ? Math.min(1f, (float) coveredCount / total) : 0f;
        paint.setColor(Color.parseColor("#5B9CFD"));
        canvas.drawArc(oval, -90, 360 * ratio, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(20 * density);
        canvas.drawText(Math.round(ratio * 100) + "%", cx, cy, paint);
        paint.setTextSize(12 * density);
        canvas.drawText(position == 1 ? "巡检覆盖率" : "上班打卡率", cx, cy + 18 * density, paint);
    }
}
