/*
 * Binds the four AttendanceActivity view fields to the views with matching ids inside source, and
 * sends clicks on the back text and the attendance button to the activity's single onClick; reset
 * clears those same fields so the activity stops holding the views.
 */
package com.cytedor.iroad.activity.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.calendar.view.MyCalenderView;

public class AttendanceActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final AttendanceActivity target, Object source) {
        View view;
        // The description string names the field and the method that this view feeds, so the
        // library can report which binding failed when the id is absent from source.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) view;
        // Both listeners pass the clicked view on to the same target.onClick, which tells them
        // apart by view id.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View p0) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_who, "field 'tvWho'");
        target.tvWho = (TextView) view;
        view = finder.findRequiredView(source, R.id.circleMonthView, "field 'circleMonthView'");
        target.circleMonthView = (MyCalenderView) view;
        view = finder.findRequiredView(source, R.id.bt_attendance, "field 'btAttendance' and method 'onClick'");
        target.btAttendance = (Button) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View p0) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Nulls exactly the fields that inject assigned; the listeners stay attached to the views
     * themselves.
     */
    public static void reset(AttendanceActivity target) {
        target.tvBack = null;
        target.tvWho = null;
        target.circleMonthView = null;
        target.btAttendance = null;
    }
}
