package com.book.catbooking.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the app: entries are filed by "yyyy", "yyyy-MM" and "yyyy-MM-dd", budgets by
 * "yyyy年MM月".
 */
public class VTBTimeUtils {

    public static String formatDateTime(long time, String pattern) {
        return formatDateTime(new Date(time), pattern);
    }

    public static String formatDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The weekday of a "yyyy-MM-dd" date, e.g. "星期一"; the text itself when it is no such date.
     */
    public static String formatWeekday(String date) {
        try {
            return formatDateTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date), "EEEE");
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Today as "yyyy/MM/dd".
     */
    public static String getToday() {
        return formatDateTime(new Date(), "yyyy/MM/dd");
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The month of date as "yyyy-MM", the form entries are filed under.
     */
    public static String formatYearMonth(Date date) {
        return formatDateTime(date, "yyyy-MM");
    }
}
