/*
 * Single-date dialog built on a DateWheel with all five wheels. Confirm closes the dialog and
 * passes wheel.getDate(showTime) to the handler. showSpecificTime both shows the time row and
 * decides whether " HH:mm" is appended, so the visible wheels and the result stay matched. Cancel
 * closes the dialog without calling the handler.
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
 * 日期选择: one day inside the range given to the constructor, handed to the handler as
 * "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" when the time wheels are shown.
 */
public class DatePicker {

    private ResultHandler handler;
    private Dialog dialog;
    private DateWheel wheel;
    private TextView titleTv;
    private View timeView;
    /**
     * False by default, so the handler gets the date alone until showSpecificTime(true); the
     * hidden time wheels keep their values.
     */
    private boolean showTime;

    public DatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        dialog.setContentView(view);
        titleTv = view.findViewById(R.id.date_picker_title);
        timeView = view.findViewById(R.id.date_picker_time);
        wheel = new DateWheel((NumberPicker) view.findViewById(R.id.date_picker_year),
                (NumberPicker) view.findViewById(R.id.date_picker_month),
                (NumberPicker) view.findViewById(R.id.date_picker_day),
                (NumberPicker) view.findViewById(R.id.date_picker_hour),
                (NumberPicker) view.findViewById(R.id.date_picker_minute), startDate, endDate);
        view.findViewById(R.id.date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.date_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // E.g. wheels on 2023, 3, 5, 9, 7 give "2023-03-05", or "2023-03-05 09:07" when
                // showTime is set.
                handler.handle(wheel.getDate(showTime));
            }
        });
    }

    public void showSpecificTime(boolean show) {
        showTime = show;
        // GONE rather than INVISIBLE, so the hidden row takes no room in the dialog.
        timeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        wheel.setLoop(isLoop);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Opens on the given day, moved into the range if outside.
     */
    public void show(String time) {
        // A string in "yyyy-MM-dd HH:mm" form also sets the hour and minute wheels.
        wheel.setDate(time);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Set after show, once the window exists: the dialog sits at the bottom, full width
            // and as tall as its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
