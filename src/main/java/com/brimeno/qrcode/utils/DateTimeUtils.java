/*
 * Formats epoch milliseconds by pattern, in the default locale and time zone.
 */
package com.brimeno.qrcode.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting in the phone's time zone.
 */
public class DateTimeUtils {

    public static String format(long millis, String pattern) {
        // A new formatter is built on each call, since a shared SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * e.g. "2018-05-20".
     */
    public static String formatYearMonthDay(Date date) {
        return format(date.getTime(), "yyyy-MM-dd");
    }
}
