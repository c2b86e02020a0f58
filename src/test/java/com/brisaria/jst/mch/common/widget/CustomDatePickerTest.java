/*
 * Opens CustomDatePicker on a fresh Activity with a start bound, an end bound and a date to show.
 * The handler's calls are recorded into results as "start~end" or "reset". turn() moves a wheel
 * and fires its change listener by hand, so the picker reacts as it would to a user. The tests
 * check clamping to the bounds, day ranges per month, refusal of an end before the start, and
 * reset.
 */
package com.brisaria.jst.mch.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brisaria.jst.mch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomDatePickerTest {

    /**
     * JUnit makes a new instance for each test, so the list starts empty in each.
     */
    private final List<String> results = new ArrayList<>();

    private Dialog open(String start, String end, String shown) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomDatePicker picker = new CustomDatePicker(activity, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String startTime, String endTime) {
                results.add(startTime + "~" + endTime);
            }

            @Override
            public void reset() {
                results.add("reset");
            }
        }, start, end);
        picker.setIsLoop(false);
        picker.show(shown);
        // show() hands back no dialog, so the one just shown is taken from the shadow.
        return ShadowDialog.getLatestDialog();
    }

    private static void turn(Dialog dialog, int id, int value) {
        NumberPicker wheel = dialog.findViewById(id);
        int old = wheel.getValue();
        // NumberPicker.setValue does not call the change listener, so the recorded listener is
        // called with the old and new values.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    @Test
    public void rangeStaysInsideBoundsAndStartAfterEndIsRefused() {
        // Opened past the upper bound: both days start on the last day allowed.
        Dialog dialog = open("2020-01-15", "2020-03-10", "2021-06-01");
        // The shown date 2021-06-01 lies past the end bound, so the start is set to 2020-03-10.
        assertEquals("开始日期\n2020-03-10", ((TextView) dialog.findViewById(R.id.custom_date_start)).getText().toString());
        NumberPicker day = dialog.findViewById(R.id.custom_date_day);
        // In the end bound's month the day wheel stops at the bound's day, 10.
        assertEquals(10, day.getMaxValue());

        // In the first month of the range the days begin at the lower bound.
        turn(dialog, R.id.custom_date_month, 1);
        // January 2020 is the start bound's month: days run 15 to 31, and the day of 10 is raised
        // to 15.
        assertEquals(15, day.getMinValue());
        assertEquals(31, day.getMaxValue());
        assertEquals(15, day.getValue());

        // Switching to the end tab shows the end date, in month 3. Confirming hands on 2020-01-15
        // and 2020-03-10.
        dialog.findViewById(R.id.custom_date_end).performClick();
        assertEquals(3, ((NumberPicker) dialog.findViewById(R.id.custom_date_month)).getValue());
        dialog.findViewById(R.id.custom_date_confirm).performClick();
        assertEquals("2020-01-15~2020-03-10", results.get(0));
        assertFalse(dialog.isShowing());

        // An end before the start is not handed on.
        dialog = open("2020-01-15", "2020-03-10", "2020-03-10");
        // Both dates begin on 2020-03-10. Moving the end to February puts it before the start.
        dialog.findViewById(R.id.custom_date_end).performClick();
        turn(dialog, R.id.custom_date_month, 2);
        dialog.findViewById(R.id.custom_date_confirm).performClick();
        // Confirm hands nothing on and leaves the dialog open, so results keeps only the first
        // test's entry.
        assertEquals(1, results.size());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void resetGoesBackToTheCallersRange() {
        // Reset calls the handler's reset and closes the dialog without handing on any dates.
        Dialog dialog = open("1900-01-01", "2020-03-10", "2020-03-10");
        dialog.findViewById(R.id.custom_date_reset).performClick();
        assertEquals("[reset]", results.toString());
        assertFalse(dialog.isShowing());
    }
}
