/*
 * Formats the current time and works out the first or last day of a month from a date string,
 * returning the result as text. Each month method parses its input into a Calendar with
 * stringToCalendar, moves the day of month, then formats with a new SimpleDateFormat. A parse
 * failure makes the month methods return null.
 */
package com.nordebex.ui.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String DATE_MONTH = "yyyy-MM";
    public static final String DATE_DAY = "yyyy-MM-dd";

    ///////////////////////////////////////////////////////////////////////////
    // 直接获取，默认格式 yyyy-MM-dd
    ///////////////////////////////////////////////////////////////////////////

    public static String getMonthEnd(String parsePattern) {
        // The argument is parsed as the date string with the yyyy-MM pattern, not used as a
        // pattern; the result comes out in yyyy-MM-dd.
        return getMonthEnd(DATE_DAY, DATE_MONTH, parsePattern);
    }

    public static String getMonthFirst(String parsePattern) {
        return getMonthFirst(DATE_DAY, DATE_MONTH, parsePattern);
    }

    public static String getNow() {
        return getNow(DATE_DAY);
    }

    public static String getThisMonthEnd() {
        // Today is formatted and then reparsed with the same yyyy-MM-dd pattern, so the input
        // matches the parse pattern.
        return getMonthEnd(DATE_DAY, DATE_DAY, getNow());
    }

    public static String getThisMonthFirst() {
        return getMonthFirst(DATE_DAY, DATE_DAY, getNow());
    }

    ///////////////////////////////////////////////////////////////////////////
    // 自定义格式
    ///////////////////////////////////////////////////////////////////////////
    public static String getNow(String dataPattern) {
        return getDate(dataPattern, System.currentTimeMillis());
    }

    public static String getMonthEnd(String parsePattern, String dateString) {
        return getMonthEnd(DATE_DAY, parsePattern, dateString);
    }

    public static String getMonthFirst(String parsePattern, String dateString) {
        return getMonthFirst(DATE_DAY, parsePattern, dateString);
    }

    public static String getMonthEnd(String dataPattern, String parsePattern, String dateString) {
        final Calendar calendar = stringToCalendar(parsePattern, dateString);
        if (calendar == null) {
            return null;
        }
        final DateFormat format = new SimpleDateFormat(dataPattern, Locale.CHINA);
        // getActualMaximum gives the real length of this calendar's month: 28 or 29 for February
        // depending on the year, 30 for April.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
        return format.format(calendar.getTime());
    }

    public static String getMonthFirst(String dataPattern, String parsePattern, String dateString) {
        final Calendar calendar = stringToCalendar(parsePattern, dateString);
        if (calendar == null) {
            return null;
        }
        final DateFormat format = new SimpleDateFormat(dataPattern, Locale.CHINA);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format.format(calendar.getTime());
    }

    ///////////////////////////////////////////////////////////////////////////
    // 内部方法
    ///////////////////////////////////////////////////////////////////////////

    public static Calendar stringToCalendar(String pattern, String dateString) {
        // Uses the default locale, unlike the formatters, and default lenient parsing. A
        // ParseException is printed and turned into null, which each month method passes on to its
        // caller.
        final DateFormat format = new SimpleDateFormat(pattern);
        try {
            final Date date = format.parse(dateString);
            final Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDate(String dataPattern, long timeMillis) {
        final DateFormat format = new SimpleDateFormat(dataPattern, Locale.CHINA);
        // The long is boxed and formatted as epoch milliseconds.
        return format.format(timeMillis);
    }
}
