package com.brisaria.jst.mch.common.widget;

import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day wheels (and hour and minute ones when given) kept inside a date range: a
 * date outside it is moved to the nearer end, and each wheel offers only the values the range
 * allows for the year and month shown. Shared by DatePicker and CustomDatePicker.
 */
class DateWheel {

    private final NumberPicker year, month, day, hour, minute;
    private final Calendar min, max;
    private Runnable onChange;

    DateWheel(NumberPicker year, NumberPicker month, NumberPicker day, NumberPicker hour, NumberPicker minute,
              String startDate, String endDate) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.min = parse(startDate);
        this.max = parse(endDate);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
                if (onChange != null) {
                    onChange.run();
                }
            }
        };
        year.setOnValueChangedListener(listener);
        month.setOnValueChangedListener(listener);
        day.setOnValueChangedListener(listener);
        year.setMinValue(min.get(Calendar.YEAR));
        year.setMaxValue(max.get(Calendar.YEAR));
        if (hour != null) {
            hour.setMinValue(0);
            hour.setMaxValue(23);
            minute.setMinValue(0);
            minute.setMaxValue(59);
        }
    }

    /**
     * Reads "yyyy-MM-dd", optionally followed by " HH:mm"; anything unreadable counts as today.
     */
    static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            try {
                String pattern = date.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                calendar.setTime(format.parse(date));
            } catch (ParseException e) {
                // keeps today
            }
        }
        return calendar;
    }

    /**
     * Runs after each turn of a wheel by the user.
     */
    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    void setLoop(boolean loop) {
        for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
            if (picker != null) {
                picker.setWrapSelectorWheel(loop);
            }
        }
    }

    /**
     * Shows the given date, moved into the range when it lies outside.
     */
    void setDate(String date) {
        Calendar calendar = parse(date);
        if (dayOf(calendar) < dayOf(min)) {
            calendar = (Calendar) min.clone();
        } else if (dayOf(calendar) > dayOf(max)) {
            calendar = (Calendar) max.clone();
        }
        year.setValue(calendar.get(Calendar.YEAR));
        // Months and days are opened wide first so the values below are not cut by old limits.
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        if (hour != null) {
            hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            minute.setValue(calendar.get(Calendar.MINUTE));
        }
        updateRanges();
    }

    /**
     * The date on the wheels, "yyyy-MM-dd", with " HH:mm" when time is shown.
     */
    String getDate(boolean withTime) {
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
        if (withTime && hour != null) {
            date += String.format(Locale.CHINA, " %02d:%02d", hour.getValue(), minute.getValue());
        }
        return date;
    }

    private static int dayOf(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void updateRanges() {
        int y = year.getValue();
        boolean minYear = y == min.get(Calendar.YEAR);
        boolean maxYear = y == max.get(Calendar.YEAR);
        setRange(month, minYear ? min.get(Calendar.MONTH) + 1 : 1, maxYear ? max.get(Calendar.MONTH) + 1 : 12);

        int m = month.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(y, m - 1, 1);
        int from = minYear && m == min.get(Calendar.MONTH) + 1 ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int to = maxYear && m == max.get(Calendar.MONTH) + 1
                ? max.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, from, to);
    }

    private static void setRange(NumberPicker picker, int from, int to) {
        int value = Math.max(from, Math.min(to, picker.getValue()));
        picker.setMinValue(from);
        picker.setMaxValue(to);
        picker.setValue(value);
    }
}
