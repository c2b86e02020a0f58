package com.nordebex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordebex.ui.databinding.LayoutDateBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day wheels (layout_date) over a range of dates set with {@link #setDate}.
 * Dates are texts in "yyyy-MM-dd" or, when only months are picked, "yyyy-MM". Turning a wheel
 * reports the new date to the listener; {@link #setSelectedTime} moves the wheels silently.
 */
public class DateView extends LinearLayout {

    public interface OnSelectListener {
        void onSelect(Calendar calendar);
    }

    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final String MONTH_FORMAT = "yyyy-MM";

    private final LayoutDateBinding binding;
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private final Calendar current = Calendar.getInstance();
    private OnSelectListener listener;
    private boolean showDay = true;

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = LayoutDateBinding.inflate(LayoutInflater.from(context), this, true);
        min.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        max.set(2100, Calendar.DECEMBER, 31, 0, 0, 0);
        current.setTimeInMillis(startOfDay(current).getTimeInMillis());
        binding.dvDateYear.setOnSelectListener((index, text) -> {
            moveTo(Integer.parseInt(text), current.get(Calendar.MONTH));
            changed();
        });
        binding.dvDateMonth.setOnSelectListener((index, text) -> {
            moveTo(current.get(Calendar.YEAR), Integer.parseInt(text) - 1);
            changed();
        });
        binding.dvDateDay.setOnSelectListener((index, text) -> {
            current.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
            changed();
        });
        refresh();
    }

    /**
     * True when the text is a real date written exactly in the format: isValidDate("2024-02-29",
     * "yyyy-MM-dd") is true, "2023-02-29", "2024-2-1" and null are not.
     */
    public static boolean isValidDate(String date, String format) {
        if (date == null || format == null) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setLenient(false);
        try {
            Date parsed = sdf.parse(date);
            return parsed != null && sdf.format(parsed).equals(date);
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * True when start is not later than end (the same day counts). Both are "yyyy-MM-dd" or
     * "yyyy-MM"; texts that are neither are compared as text.
     */
    public static boolean compareDate(String start, String end) {
        Calendar a = parse(start);
        Calendar b = parse(end);
        if (a == null || b == null) {
            return String.valueOf(start).compareTo(String.valueOf(end)) <= 0;
        }
        return !a.after(b);
    }

    /** The earliest and latest dates the wheels offer; the selection moves into the range. */
    public void setDate(String start, String end) {
        Calendar a = parse(start);
        Calendar b = parse(end);
        if (a != null) {
            min.setTimeInMillis(a.getTimeInMillis());
        }
        if (b != null) {
            max.setTimeInMillis(b.getTimeInMillis());
        }
        if (min.after(max)) {
            long t = min.getTimeInMillis();
            min.setTimeInMillis(max.getTimeInMillis());
            max.setTimeInMillis(t);
        }
        refresh();
    }

    /** Shows the day wheel (dates) or hides it (months only). */
    public void showSpecificDay(boolean show) {
        showDay = show;
        binding.dvDateDay.setVisibility(show ? View.VISIBLE : View.GONE);
        refresh();
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Moves the wheels to the date (held within the range) without telling the listener. */
    public void setSelectedTime(String time) {
        Calendar c = parse(time);
        if (c != null) {
            current.setTimeInMillis(c.getTimeInMillis());
        }
        refresh();
    }

    /** Moves to the month, keeping the day when that month has it and its last day otherwise. */
    private void moveTo(int year, int month) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, year);
        current.set(Calendar.MONTH, month);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void changed() {
        refresh();
        if (listener != null) {
            Calendar copy = Calendar.getInstance();
            copy.setTimeInMillis(current.getTimeInMillis());
            listener.onSelect(copy);
        }
    }

    /** Holds the selection within the range and rebuilds the three wheels around it. */
    private void refresh() {
        if (!showDay) {
            current.set(Calendar.DAY_OF_MONTH, 1);
        }
        Calendar low = startOfDay(min);
        Calendar high = startOfDay(max);
        if (!showDay) {
            low.set(Calendar.DAY_OF_MONTH, 1);
            high.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (current.before(low)) {
            current.setTimeInMillis(low.getTimeInMillis());
        } else if (current.after(high)) {
            current.setTimeInMillis(high.getTimeInMillis());
        }
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH) + 1;
        int day = current.get(Calendar.DAY_OF_MONTH);

        fill(binding.dvDateYear, low.get(Calendar.YEAR), high.get(Calendar.YEAR), year, "%d");

        boolean lowYear = year == low.get(Calendar.YEAR);
        boolean highYear = year == high.get(Calendar.YEAR);
        int firstMonth = lowYear ? low.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = highYear ? high.get(Calendar.MONTH) + 1 : 12;
        fill(binding.dvDateMonth, firstMonth, lastMonth, month, "%02d");

        int firstDay = lowYear && month == firstMonth ? low.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = highYear && month == lastMonth
                ? high.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(binding.dvDateDay, firstDay, lastDay, day, "%02d");
    }

    private static void fill(DatePickerView wheel, int from, int to, int selected, String format) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.format(Locale.CHINA, format, i));
        }
        wheel.setData(items);
        wheel.setSelected(selected - from);
    }

    private static Calendar startOfDay(Calendar c) {
        Calendar copy = Calendar.getInstance();
        copy.clear();
        copy.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return copy;
    }

    /** The date in the text ("yyyy-MM-dd" or "yyyy-MM"), or null. */
    private static Calendar parse(String text) {
        String format = isValidDate(text, DAY_FORMAT) ? DAY_FORMAT
                : isValidDate(text, MONTH_FORMAT) ? MONTH_FORMAT : null;
        if (format == null) {
            return null;
        }
        try {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.setTime(new SimpleDateFormat(format, Locale.CHINA).parse(text));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }
}
