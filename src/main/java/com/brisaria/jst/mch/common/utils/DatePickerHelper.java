package com.brisaria.jst.mch.common.utils;

import android.app.Activity;
import android.widget.TextView;

import com.nordebex.ui.widget.DateView;
import com.nordebex.ui.widget.dialog.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * The ID card's validity dates on the library's date picker (yyyy-MM-dd): the start no later than
 * today or the end already picked, the end no earlier than the start. The callback gets the picked
 * date, or no date when the picker is reset; the caller writes it into its field.
 */
public class DatePickerHelper {

    private static final String FIRST = "1970-01-01";
    private static final String LAST = "2099-12-31";
    private static final String FORMAT = "yyyy-MM-dd";

    private static String today() {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date());
    }

    public static void showStartDatePicker(Activity activity, TextView field, String endDate, Consumer<String[]> callback) {
        String max = DateView.isValidDate(endDate, FORMAT) && endDate.compareTo(today()) < 0 ? endDate : today();
        show(activity, FIRST, max, callback);
    }

    public static void showEndDatePicker(Activity activity, TextView field, String startDate, Consumer<String[]> callback) {
        show(activity, DateView.isValidDate(startDate, FORMAT) ? startDate : today(), LAST, callback);
    }

    private static void show(Activity activity, String min, String max, Consumer<String[]> callback) {
        new DatePicker(activity, min, max, new DatePicker.ResultHandler() {
            @Override
            public void selectDate(String date) {
                callback.accept(new String[]{date});
            }

            @Override
            public void reset() {
                callback.accept(new String[0]);
            }
        }).show();
    }
}
