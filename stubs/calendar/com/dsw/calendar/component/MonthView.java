// Stand-in for the dsw calendar library's MonthView (not served by Maven Central): a View that draws the
// days of one month in a grid of seven columns (Sunday first), today and the selected day highlighted and
// the CalendarInfo marks of that month as coloured dots (or their text) under the day number, in the
// IDayTheme's colours when one is set. Tapping a day selects it and reports it to IDateClick (month
// counted from 1); onLeftClick/onRightClick page to the previous/next month and tell IMonthLisener.
// A subclass only needs the (Context, AttributeSet) constructor.
package com.dsw.calendar.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dsw.calendar.entity.CalendarInfo;
import com.dsw.calendar.theme.IDayTheme;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthView extends View {
    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    public interface IDateClick {
        void onClickOnDate(int year, int month, int day);
    }

    public interface IMonthLisener {
        void setTextMonth();
    }

    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int selYear;
    private int selMonth;
    private int selDay;
    private List<CalendarInfo> calendarInfos = new ArrayList<>();
    private IDayTheme theme;
    private IDateClick dateClick;
    private IMonthLisener monthLisener;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(15 * density);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setTextSize(9 * density);
        Calendar today = Calendar.getInstance();
        selYear = today.get(Calendar.YEAR);
        selMonth = today.get(Calendar.MONTH);
        selDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public int getSelYear() {
        return selYear;
    }

    /** The shown month, counted from 0. */
    public int getSelMonth() {
        return selMonth;
    }

    public int getSelDay() {
        return selDay;
    }

    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        this.calendarInfos = calendarInfos != null ? calendarInfos : new ArrayList<CalendarInfo>();
        invalidate();
    }

    public void setTheme(IDayTheme theme) {
        this.theme = theme;
        invalidate();
    }

    public void setDateClick(IDateClick dateClick) {
        this.dateClick = dateClick;
    }

    public void setMonthLisener(IMonthLisener monthLisener) {
        this.monthLisener = monthLisener;
    }

    public void onLeftClick() {
        changeMonth(-1);
    }

    public void onRightClick() {
        changeMonth(1);
    }

    private void changeMonth(int delta) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selYear, selMonth, 1);
        calendar.add(Calendar.MONTH, delta);
        selYear = calendar.get(Calendar.YEAR);
        selMonth = calendar.get(Calendar.MONTH);
        selDay = Math.min(selDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        invalidate();
        if (monthLisener != null) {
            monthLisener.setTextMonth();
        }
    }

    /** Column of the first day of the shown month (0 = Sunday). */
    private int firstColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selYear, selMonth, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selYear, selMonth, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private float cellWidth() {
        return getWidth() / (float) COLUMNS;
    }

    private float cellHeight() {
        return getHeight() / (float) ROWS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize((int) (COLUMNS * 40 * density), widthMeasureSpec);
        int rowHeight = (int) Math.min(width / (float) COLUMNS, 48 * density);
        setMeasuredDimension(width, resolveSize(rowHeight * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(theme != null ? theme.colorMonthView() : Color.WHITE);
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == selYear && today.get(Calendar.MONTH) == selMonth;
        int first = firstColumn();
        int days = daysInMonth();
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        float textOffset = (dayPaint.descent() + dayPaint.ascent()) / 2;
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = cellWidth * (index % COLUMNS) + cellWidth / 2;
            float cy = cellHeight * (index / COLUMNS) + cellHeight / 2;
            int textColor = theme != null ? theme.colorDay() : Color.DKGRAY;
            if (day == selDay) {
                bgPaint.setColor(theme != null ? theme.colorSelectBG() : Color.rgb(0x33, 0x99, 0xff));
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, bgPaint);
                textColor = theme != null ? theme.colorSelectDay() : Color.WHITE;
            } else if (thisMonth && day == today.get(Calendar.DAY_OF_MONTH)) {
                textColor = theme != null ? theme.colorToday() : Color.rgb(0x33, 0x99, 0xff);
            }
            dayPaint.setColor(textColor);
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, dayPaint);
            CalendarInfo info = findInfo(day);
            if (info != null) {
                markPaint.setColor(theme != null ? theme.colorMark(info.markType) : defaultMarkColor(info.markType));
                float markY = cy + cellHeight * 0.32f;
                if (info.des != null && info.des.length() > 0) {
                    canvas.drawText(info.des, cx, markY, markPaint);
                } else {
                    canvas.drawCircle(cx, markY, 2.5f * density, markPaint);
                }
            }
        }
    }

    private CalendarInfo findInfo(int day) {
        for (CalendarInfo info : calendarInfos) {
            if (info.year == selYear && info.month == selMonth + 1 && info.day == day) {
                return info;
            }
        }
        return null;
    }

    private static int defaultMarkColor(int markType) {
        switch (markType) {
            case 1:
                return Color.rgb(0x4c, 0xaf, 0x50);
            case 2:
                return Color.rgb(0xf4, 0x43, 0x36);
            default:
                return Color.rgb(0xff, 0x98, 0x00);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / cellWidth());
            int row = (int) (event.getY() / cellHeight());
            int day = row * COLUMNS + column - firstColumn() + 1;
            if (column >= 0 && column < COLUMNS && row >= 0 && row < ROWS && day >= 1 && day <= daysInMonth()) {
                selDay = day;
                invalidate();
                performClick();
                if (dateClick != null) {
                    dateClick.onClickOnDate(selYear, selMonth + 1, day);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
