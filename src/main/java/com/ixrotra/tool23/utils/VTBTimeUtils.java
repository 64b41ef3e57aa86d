/*
 * Formats the current time with Locale.CHINA in the device's time zone. A new SimpleDateFormat is
 * made on each call, so no formatter is shared between threads.
 */
package com.ixrotra.tool23.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {
    public static String getCurrentDateOnPattern(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** The day of the week of the given time, such as 星期一. */
    public static String formatDate(long time) {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(time));
    }

    /** Today as yyyyMMdd, the form clocked days are stored in. */
    public static String saveCurrentDateToDatabase() {
        // The string matches what ClockEntity stores and what ClockDao.exists compares; nothing is
        // written here.
        return getCurrentDateOnPattern("yyyyMMdd");
    }
}
