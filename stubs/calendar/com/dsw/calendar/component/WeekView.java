// Stand-in for the dsw calendar library's WeekView (not served by Maven Central): draws one row of the
// seven week-day names, Sunday first, weekend names in their own colour.
package com.dsw.calendar.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dsw.calendar.theme.IWeekTheme;

public class WeekView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] weekString = {"日", "一", "二", "三", "四", "五", "六"};
    private IWeekTheme weekTheme;

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setWeekString(String[] weekString) {
        this.weekString = weekString;
        invalidate();
    }

    public void setWeekTheme(IWeekTheme weekTheme) {
        this.weekTheme = weekTheme;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(weekTheme != null ? weekTheme.colorWeekView() : Color.WHITE);
        if (weekString == null || weekString.length == 0) {
            return;
        }
        float cellWidth = getWidth() / (float) weekString.length;
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < weekString.length; i++) {
            boolean weekend = i == 0 || i == weekString.length - 1;
            if (weekTheme != null) {
                textPaint.setColor(weekend ? weekTheme.colorWeekend() : weekTheme.colorWeekday());
            } else {
                textPaint.setColor(weekend ? Color.rgb(0xff, 0x66, 0x33) : Color.DKGRAY);
            }
            canvas.drawText(weekString[i], cellWidth * i + cellWidth / 2, baseline, textPaint);
        }
    }
}
