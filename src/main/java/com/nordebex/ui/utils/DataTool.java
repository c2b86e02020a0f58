package com.nordebex.ui.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text, number and date conversions used by the screens.
 */
public final class DataTool {

    private DataTool() {
    }

    /** True for null, "" and the text "null" (as servers send it). */
    public static boolean isNullString(String str) {
        return str == null || str.length() == 0 || "null".equalsIgnoreCase(str);
    }

    /**
     * An amount as money text with two decimals and thousands separators: "1234.5" gives
     * "1,234.50". Empty or non-numeric text gives "0.00".
     */
    public static String getAmountValue(String value) {
        if (isNullString(value)) {
            return "0.00";
        }
        try {
            return new DecimalFormat("#,##0.00").format(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * Re-formats a date text: StringToDate("20200115", "yyyyMMdd", "yyyy-MM-dd") gives
     * "2020-01-15". Text that does not match the first format gives "".
     */
    public static String StringToDate(String date, String fromFormat, String toFormat) {
        if (isNullString(date)) {
            return "";
        }
        SimpleDateFormat from = new SimpleDateFormat(fromFormat, Locale.CHINA);
        from.setLenient(false);
        try {
            Date parsed = from.parse(date);
            return new SimpleDateFormat(toFormat, Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }

    /** A time in milliseconds since 1970 in the given format. */
    public static String getTime(String format, long millis) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /** The whole number in the text, or 0 when there is none. */
    public static int stringToInt(String str) {
        if (isNullString(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
