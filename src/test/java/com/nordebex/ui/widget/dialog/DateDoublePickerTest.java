/*
 * Drives DateDoublePicker through its dialog. The first test selects the end date, drags the year
 * wheel and confirms. It then expects the handler to get both dates as yyyy-MM-dd with the earlier
 * one first, and the dialog to be closed. The second test checks DateView's static date rules, and
 * that a picker whose two bounds use different formats is refused with
 * UnsupportedOperationException.
 */
package com.nordebex.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nordebex.ui.R;
import com.nordebex.ui.widget.DatePickerView;
import com.nordebex.ui.widget.DateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DateDoublePickerTest {

    @Test
    public void rangePickedEndFirstComesBackInOrder() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] picked = new String[2];
        DateDoublePicker picker = new DateDoublePicker(activity, "2000-01-01", "2099-12-31",
                new DateDoublePicker.ResultHandler() {
                    @Override
                    public void selectDate(String selectStart, String selectEnd) {
                        picked[0] = selectStart;
                        picked[1] = selectEnd;
                    }

                    @Override
                    public void reset() {
                    }
                });
        picker.show();
        // Idling the main looper runs the work posted by show(), so the dialog exists before it is
        // looked up.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The start is today; the end, picked next, is rolled back a year on the year wheel.
        dialog.findViewById(R.id.tv_date_end).performClick();
        DatePickerView years = dialog.findViewById(R.id.dv_date_year);
        // A downward drag of a fifth of the wheel's height; the expected result below requires
        // this to move exactly one year back.
        drag(years, years.getHeight() / 5f);
        dialog.findViewById(R.id.btn_date_affirm).performClick();

        // Both expected dates come from the clock at this moment, so the test assumes it does not
        // run across midnight.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // The end became a year ago, earlier than today's start, yet the handler must receive the
        // earlier date first, so the pair comes back swapped into order.
        assertArrayEquals(new String[]{format.format(yearAgo.getTime()), format.format(Calendar.getInstance().getTime())}, picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void datesMustBeRealAndOfOneFormat() {
        // Feb 29 passes only in a leap year, 2024 but not 2023, so out-of-range days are rejected
        // rather than rolled over.
        assertTrue(DateView.isValidDate("2024-02-29", "yyyy-MM-dd"));
        assertFalse(DateView.isValidDate("2023-02-29", "yyyy-MM-dd"));
        // A single-digit month or day fails, so the text must match the pattern's widths exactly.
        assertFalse(DateView.isValidDate("2024-2-1", "yyyy-MM-dd"));
        assertFalse(DateView.isValidDate("2024-13", "yyyy-MM"));
        // A null date gives false rather than an exception.
        assertFalse(DateView.isValidDate(null, "yyyy-MM"));
        assertTrue(DateView.compareDate("2024-01-31", "2024-02-01"));
        // compareDate is true when the first date is earlier than or equal to the second, and
        // false when it is later.
        assertTrue(DateView.compareDate("2024-02-01", "2024-02-01"));
        assertFalse(DateView.compareDate("2024-03", "2024-02"));
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        try {
            // One bound has a day and the other only a month, so the constructor refuses the pair
            // before the null handler matters.
            new DateDoublePicker(activity, "2024-01-01", "2024-12", null);
            fail("a day and a month make no range");
        } catch (UnsupportedOperationException expected) {
        }
    }

    /**
     * Sends down, move and up events at the view's centre, 50 ms apart, sharing one down time,
     * with the pointer shifted dy pixels vertically.
     */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
