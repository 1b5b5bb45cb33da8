package com.cytedor.iroad.activity.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dsw.calendar.component.MonthView;

/**
 * The month grid of MyCalenderView: the calendar library's month view with its dots for marked
 * days.
 */
public class MyCir extends MonthView {

    public MyCir(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
