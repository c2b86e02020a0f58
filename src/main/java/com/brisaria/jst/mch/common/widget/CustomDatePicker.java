/*
 * Range dialog built on one DateWheel with no time wheels. The start and end strings live in their
 * own fields, and the wheels show whichever one editingStart selects. Each wheel turn copies the
 * wheel date into the active field and redraws both tabs. Switching tabs first saves the wheel
 * date to the tab being left, then loads the other field onto the wheels. show(String) fills both
 * fields, which showTabs and confirm then read.
 */
package com.brisaria.jst.mch.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brisaria.jst.mch.R;

/**
 * 日期区间选择: a start and an end day, both inside the range given to the constructor, picked on
 * the same wheels (the tab tapped says which one they set). Confirm hands both to the handler as
 * "yyyy-MM-dd" unless the start lies after the end; reset hands the choice back to the caller's
 * default range.
 */
public class CustomDatePicker {

    private Context context;
    private ResultHandler handler;
    private Dialog dialog;
    private DateWheel wheel;
    private TextView startTv, endTv;
    private String startTime, endTime;
    /**
     * True while the wheels edit startTime, false while they edit endTime; showTabs marks the
     * matching tab selected.
     */
    private boolean editingStart;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_date_picker, null);
        dialog.setContentView(view);
        startTv = view.findViewById(R.id.custom_date_start);
        endTv = view.findViewById(R.id.custom_date_end);
        // Hour and minute are passed as null, so getDate never appends a time and setLoop skips
        // those wheels.
        wheel = new DateWheel((NumberPicker) view.findViewById(R.id.custom_date_year),
                (NumberPicker) view.findViewById(R.id.custom_date_month),
                (NumberPicker) view.findViewById(R.id.custom_date_day), null, null, startDate, endDate);
        wheel.setOnChange(new Runnable() {
            @Override
            public void run() {
                // Stores the new wheel date in whichever field is being edited, so the tabs always
                // show what the wheels hold.
                keepWheelDate();
                showTabs();
            }
        });
        startTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit(true);
            }
        });
        endTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit(false);
            }
        });
        view.findViewById(R.id.custom_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the handler hears nothing, unlike reset and
                // confirm.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.custom_date_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The chosen dates are dropped and the caller restores its own default range.
                handler.reset();
            }
        });
        view.findViewById(R.id.custom_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void setIsLoop(boolean isLoop) {
        wheel.setLoop(isLoop);
    }

    /**
     * Opens with start and end both on the given day (moved into the range if outside), the start
     * tab active.
     */
    public void show(String time) {
        wheel.setDate(time);
        // Read back from the wheels rather than taken from time, so an unreadable or out-of-range
        // value is stored as the clamped one shown; e.g. with range 2023-01-01 to 2023-12-31, time
        // "2024-02-10" stores "2023-12-31".
        startTime = wheel.getDate(false);
        endTime = startTime;
        editingStart = true;
        showTabs();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void edit(boolean start) {
        // Saves what the wheels show to the tab being left, so switching never loses it.
        keepWheelDate();
        editingStart = start;
        // Loads the chosen tab's saved date; setDate also narrows the month and day wheels to what
        // the range allows for that year and month.
        wheel.setDate(start ? startTime : endTime);
        showTabs();
    }

    private void keepWheelDate() {
        if (editingStart) {
            startTime = wheel.getDate(false);
        } else {
            endTime = wheel.getDate(false);
        }
    }

    private void showTabs() {
        startTv.setText("开始日期\n" + startTime);
        endTv.setText("结束日期\n" + endTime);
        startTv.setSelected(editingStart);
        endTv.setSelected(!editingStart);
    }

    private void confirm() {
        // Takes the wheel date into the active field, so the comparison uses the value on screen.
        keepWheelDate();
        // "yyyy-MM-dd" strings order as the days do.
        if (startTime.compareTo(endTime) > 0) {
            PromptToast.makeText(context, "开始日期不能晚于结束日期", false).show();
            return;
        }
        dialog.dismiss();
        handler.handle(startTime, endTime);
    }

    public interface ResultHandler {
        void handle(String startTime, String endTime);

        void reset();
    }
}
