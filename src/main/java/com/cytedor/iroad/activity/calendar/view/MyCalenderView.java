/*
 * Builds a vertical calendar widget from top to bottom: a header layout, a weekday row, a month
 * grid (MyCir) and a footer layout. The header holds previous and next buttons, year and month
 * labels, and four text slots. The month grid holds the selected date. The month listener and
 * setCalendarInfos refresh the header labels from it, and getMinText and getAllText format it.
 * Tapping either header arrow moves the grid one month and then asks the host AttendanceActivity
 * to reload, so setActivityI must be called before that.
 */
package com.cytedor.iroad.activity.calendar.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.calendar.AttendanceActivity;
import com.dsw.calendar.component.MonthView;
import com.dsw.calendar.component.WeekView;
import com.dsw.calendar.entity.CalendarInfo;
import com.dsw.calendar.theme.IDayTheme;
import com.dsw.calendar.theme.IWeekTheme;

import java.util.List;

public class MyCalenderView extends LinearLayout implements View.OnClickListener {

    private final TextView tv_1;
    private final TextView tv_2;
    private final TextView tv_3;
    private final TextView tv_4;
    private TextView textViewYear;
    private TextView textViewMonth;
    private WeekView weekView;

    private MyCir circleMonthView;

    private AttendanceActivity attendanceActivity;


    public MyCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // One params object serves all four children: full width, with height wrapping the
        // content.
        LayoutParams llParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The layouts are inflated without a parent, so their size comes from the params passed to
        // addView below.
        View view2 = LayoutInflater.from(context).inflate(R.layout.mycalenderdisplay, null);
        View view3 = LayoutInflater.from(context).inflate(R.layout.mycalenderdisplay2, null);
        weekView = new WeekView(context, null);
        circleMonthView = new MyCir(context, null);

        // The order of these calls fixes the vertical order of the children.
        addView(view2, llParams);
        addView(weekView, llParams);
        addView(circleMonthView, llParams);
        addView(view3, llParams);

        view2.findViewById(R.id.left).setOnClickListener(this);
        view2.findViewById(R.id.right).setOnClickListener(this);

        textViewYear = (TextView) view2.findViewById(R.id.year);
        textViewMonth = (TextView) view2.findViewById(R.id.month);
        tv_1 = (TextView) view2.findViewById(R.id.tv_1);
        tv_2 = (TextView) view2.findViewById(R.id.tv_2);
        tv_3 = (TextView) view2.findViewById(R.id.tv_3);
        tv_4 = (TextView) view2.findViewById(R.id.tv_4);

        // Rewrites the header from the grid's selected year and month whenever the grid calls this
        // listener. The month index is shown plus one, so index 0 appears as 1月.
        circleMonthView.setMonthLisener(new MonthView.IMonthLisener() {
            @Override
            public void setTextMonth() {
                textViewYear.setText(circleMonthView.getSelYear() + "年");
                textViewMonth.setText((circleMonthView.getSelMonth() + 1) + "月");
            }
        });
    }

    /**
     * Neither part is zero padded: year Y with month index 2 gives "Y-3".
     */
    public String getMinText() {
        return circleMonthView.getSelYear() + "-" + (circleMonthView.getSelMonth() + 1);
    }

    public String getAllText() {
        // Same as getMinText plus the unpadded selected day: year Y, month index 2 and day 5 give
        // "Y-3-5".
        return circleMonthView.getSelYear() + "-" + (circleMonthView.getSelMonth() + 1) + "-" + circleMonthView.getSelDay();
    }

    public void setDateClick(MonthView.IDateClick dateClick) {
        circleMonthView.setDateClick(dateClick);
    }

    public void setText(String text1, String te2, String te3, String te4) {
        tv_1.setText(text1);
        tv_2.setText(te2);
        tv_3.setText(te3);
        tv_4.setText(te4);
    }


    public void setWeekString(String[] weekString) {
        weekView.setWeekString(weekString);
    }

    /**
     * The header is refreshed right after the new infos are set, from the grid's current
     * selection.
     */
    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        circleMonthView.setCalendarInfos(calendarInfos);
        textViewYear.setText(circleMonthView.getSelYear() + "年");
        textViewMonth.setText((circleMonthView.getSelMonth() + 1) + "月");
    }

    public void setDayTheme(IDayTheme theme) {
        circleMonthView.setTheme(theme);
    }

    public void setWeekTheme(IWeekTheme weekTheme) {
        weekView.setWeekTheme(weekTheme);
    }

    /**
     * Any activity other than AttendanceActivity makes this cast throw ClassCastException. onClick
     * uses the stored reference.
     */
    public void setActivityI(Activity activity) {
        attendanceActivity = (AttendanceActivity) activity;
    }

    @Override
    public void onClick(View view) {
        // Only the left and right arrows are registered with this listener, so every other id here
        // is the right arrow.
        if (view.getId() == R.id.left) {
            circleMonthView.onLeftClick();
        } else {
            circleMonthView.onRightClick();
        }
        // Runs after the grid has already moved, so the reload happens for the new month.
        attendanceActivity.getData();
    }
}
