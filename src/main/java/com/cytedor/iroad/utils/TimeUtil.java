/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative label: it takes the distance from now
 * and picks the largest unit that fits among seconds, minutes, hours and days, rounding down.
 */
package com.cytedor.iroad.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    //传入时间距离当前时间的间隔
    public static String twoDateDistance(String starttime) {
        // Parsing uses the default time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date mCurrentDate = new Date(System.currentTimeMillis());
        Date mFirstDate = null;
        try {
            mFirstDate = df.parse(starttime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timeLong = mCurrentDate.getTime() - mFirstDate.getTime();
        //两个时间之间的天数
        long days = timeLong / (1000 * 60 * 60 * 24);
        //两个时间之间的小时数
        long hours = (timeLong - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        //两个时间之间的分钟数
        long minutes = (timeLong - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

        // The thresholds are 60000, 3600000 and 86400000 ms. For example, 90000 ms fails the first
        // test and gives 90000 / 1000 / 60 = 1, so "1分钟前", and 2 days 5 hours gives "2天前".
        if (timeLong < 60 * 1000) {
            timeLong = timeLong / 1000;
            return timeLong + "秒前";
        } else if (timeLong < 60 * 60 * 1000) {
            timeLong = timeLong / 1000 / 60;
            return timeLong + "分钟前";
        } else if (timeLong < 24 * 60 * 60 * 1000) {
            timeLong = timeLong / 1000 / 60 / 60;
            return timeLong + "小时前";
        } else {
            timeLong = timeLong / 1000 / 60 / 60 / 24;
            return timeLong + "天前";
        }
    }
}
