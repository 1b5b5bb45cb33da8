// Stand-in for the dsw calendar library's IWeekTheme (not served by Maven Central): the colours WeekView
// draws the week-day names with.
package com.dsw.calendar.theme;

public interface IWeekTheme {
    int colorWeekView();

    int colorWeekday();

    int colorWeekend();
}
