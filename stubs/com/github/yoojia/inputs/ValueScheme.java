package com.github.yoojia.inputs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the next-inputs library's ValueScheme (not served): rules with parameters. */
public class ValueScheme {

    private ValueScheme() {
    }

    /** The text's length lies between min and max, both included. */
    public static Scheme RangeLength(long min, long max) {
        return new Scheme(value -> value.length() >= min && value.length() <= max, false);
    }

    /** The text is a date (yyyy-MM-dd) after the given one. */
    public static Scheme dateAfter(Date date) {
        return new Scheme(value -> {
            try {
                return new SimpleDateFormat("yyyy-MM-dd").parse(value).after(date);
            } catch (ParseException e) {
                return false;
            }
        }, false);
    }
}
