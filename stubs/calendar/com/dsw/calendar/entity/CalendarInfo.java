// Stand-in for the dsw calendar library's CalendarInfo (not served by Maven Central): a mark on one day
// (month counted from 1), with an optional short text and a mark type that picks the mark's colour.
package com.dsw.calendar.entity;

public class CalendarInfo {
    public final int year;
    public final int month;
    public final int day;
    public final String des;
    public final int markType;

    public CalendarInfo(int year, int month, int day, String des, int markType) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.des = des;
        this.markType = markType;
    }
}
