/*
 * Converts date strings with SimpleDateFormat in the default locale and moves between
 * java.util.Date and Joda DateTime. getLocalisedDate parses in the default time zone through
 * parseDateDefaultZone and parseDate. A string that fails to parse is logged and replaced by the
 * current time, so callers get a usable value rather than an exception.
 */
package com.mivaza.data.mapper.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import timber.log.Timber;

public class DateUtils {

    // Falls back to the current time when the string cannot be parsed.
    private static Date parseDate(String strDate, String format, TimeZone timezone) {
        Date date;
        try {
            // A new formatter is built on every call because SimpleDateFormat instances are not
            // thread-safe to share.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            dateFormat.setTimeZone(timezone);
            date = dateFormat.parse(strDate);
        } catch (Exception e) {
            Timber.e(e);
            date = new Date();
        }
        return date;
    }

    public static String formatDate(DateTime date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date.toDate());
    }

    private static Date parseDateDefaultZone(String strDate, String format) {
        return parseDate(strDate, format, TimeZone.getDefault());
    }

    public static DateTime getLocalisedDate(String strDate, String format) {
        Date date = parseDateDefaultZone(strDate, format);
        // The instant is copied through epoch milliseconds, so the DateTime gets Joda's default
        // zone.
        return new DateTime(date.getTime());
    }
}
