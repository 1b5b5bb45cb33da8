// Stand-in for the dsw calendar library's IDayTheme (not served by Maven Central): the colours MonthView
// draws the days with.
package com.dsw.calendar.theme;

public interface IDayTheme {
    int colorMonthView();

    int colorDay();

    int colorToday();

    int colorSelectBG();

    int colorSelectDay();

    /** Colour of the mark of a CalendarInfo with this mark type. */
    int colorMark(int markType);
}
