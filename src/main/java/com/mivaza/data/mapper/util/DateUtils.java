package com.mivaza.data.mapper.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import k.b.a.b_2;
import m.a.a_2;

public class DateUtils {

    // Falls back to the current time when the string cannot be parsed.
    private static Date parseDate(String strDate, String format, TimeZone timezone) {
        Date date;
        try {
            // A fresh SimpleDateFormat per call means concurrent callers of these static methods
            // never share one, since the class is not thread-safe.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            dateFormat.setTimeZone(timezone);
            date = dateFormat.parse(strDate);
        } catch (Exception e) {
            a_2.e(e);
            date = new Date();
        }
        return date;
    }

    public static String formatDate(b_2 date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // Formats in the default locale and the JVM default time zone.
        return dateFormat.format(date.x());
    }

    private static Date parseDateDefaultZone(String strDate, String format) {
        return parseDate(strDate, format, TimeZone.getDefault());
    }

    public static b_2 parseDateTime(String strDate, String format) {
        Date date = parseDateDefaultZone(strDate, format);
        // Unparseable input yields the current instant here, never null.
        return new b_2(date.getTime());
    }
}
