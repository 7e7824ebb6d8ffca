/*
 * Date helpers built on the device's default time zone and locale: formatting epoch milliseconds,
 * comparing calendar days and checking how recently the user last logged in. isWithinLastDay
 * decodes the yyyyMMdd number kept in AppUserInfo and relies on daysBetween for the count.
 */
package com.base.utils;

import com.base.user.AppUserInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 获取日期的月和天
     */
    public static String formatMonthDay(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(new Date(date));
    }

    public static float getTimezoneOffsetHours() {
        Calendar mCalendar = Calendar.getInstance(Locale.getDefault());
        // ZONE_OFFSET excludes daylight saving, so this is the raw offset, e.g. 19,800,000 ms
        // gives 5.5 hours.
        int ZoneOffset = mCalendar.get(Calendar.ZONE_OFFSET);
        return ZoneOffset / 60f / 60f / 1000f;
    }

    /**
     * 是不是同一天
     */
    public static boolean isSameDay(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String day = sdf.format(new Date(time));
        String today  = sdf.format(new Date());

        return day.equals(today);
    }



    /**
     * 是否在一天内
     */
    public static boolean isWithinLastDay() {
        long lastDay = AppUserInfo.INSTANCE.getUserInfo().getLastLoggedDate();
        // lastDay is yyyyMMdd; the days between it and today are counted on the calendar.
        Calendar last = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one; hours and minutes keep the current
        // time of day.
        last.set((int) (lastDay / 10000), (int) (lastDay / 100 % 100) - 1, (int) (lastDay % 100));
        long between = daysBetween(last.getTimeInMillis(), System.currentTimeMillis());
        // Today or yesterday give 0 or 1 and pass; a future stored date gives a negative count and
        // also passes.
        if (between > 1) {
            return false;
        }

        return true;
    }

    /**
     * calculate the days between two date, as calendar days in the default time zone
     */
    public static int daysBetween(long start, long end) {
        // The zone offset turns UTC millis into local millis before the division into whole days,
        // so 23:00 and 01:00 the next local day count as 1 apart.
        long start_time = (start + TimeZone.getDefault().getOffset(start)) / (24 * 60 * 60 * 1000L);
        long end_time = (end + TimeZone.getDefault().getOffset(end)) / (24 * 60 * 60 * 1000L);

        return (int) (end_time - start_time);
    }

    /**
     * 获取日期
     */
    public static String getTodayDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(date);
    }
}
