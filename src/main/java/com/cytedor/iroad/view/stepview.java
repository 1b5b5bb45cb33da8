package com.cytedor.iroad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal step indicator: one circle a step, spread evenly over the width, joined by lines.
 * Steps up to the current one and reached steps (state 1) are drawn in the completed colour. Before
 * each draw it tells its listener, which lays its labels under getCircleCenterPointPositionList().
 */
public class stepview extends View {

    public interface OnDrawIndicatorListener {
        void ondrawIndicator();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> circleCenters = new ArrayList<>();
    private final float radius;
    private List<StepBean> steps = new ArrayList<>();
    private int complectingPosition;
    private int completedLineColor = Color.WHITE;
    private int unCompletedLineColor = Color.GRAY;
    private OnDrawIndicatorListener onDrawListener;

    public stepview(Context context) {
        this(context, null);
    }

    public stepview(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (200 * getResources().getDisplayMetrics().density) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (radius * 4));
    }

    public void setStepNum(List<StepBean> stepsBeanList) {
        steps = stepsBeanList;
        requestLayout();
        invalidate();
    }

    public void setComplectingPosition(int complectingPosition) {
        this.complectingPosition = complectingPosition;
        invalidate();
    }

    public void setCompletedLineColor(int completedLineColor) {
        this.completedLineColor = completedLineColor;
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        this.unCompletedLineColor = unCompletedLineColor;
    }

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    /** The x of each step's circle centre, from the last layout. */
    public List<Float> getCircleCenterPointPositionList() {
        return circleCenters;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circleCenters.clear();
        for (int i = 0; i < steps.size(); i++) {
            circleCenters.add(w * (i + 0.5f) / steps.size());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleCenters.size() != steps.size()) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        if (onDrawListener != null) {
            onDrawListener.ondrawIndicator();
        }
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        for (int i = 0; i < circleCenters.size(); i++) {
            boolean reached = i <= complectingPosition || steps.get(i).getState() >= 0;
            if (i > 0) {
                paint.setColor(reached ? completedLineColor : unCompletedLineColor);
                canvas.drawLine(circleCenters.get(i - 1) + radius, y, circleCenters.get(i) - radius, y, paint);
            }
            paint.setColor(reached ? completedLineColor : unCompletedLineColor);
            canvas.drawCircle(circleCenters.get(i), y, radius, paint);
        }
    }
}
