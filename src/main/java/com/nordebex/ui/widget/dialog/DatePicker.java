/*
 * Shows a full-width dialog at the bottom of the screen with one DateView for choosing a single
 * date between min and max. The constructor sets day or month precision from the format of the
 * bounds, and DateView changes keep selectDate formatted at that precision. The confirm button
 * passes selectDate to a ResultHandler; reset only notifies the handler and closes.
 */
package com.nordebex.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nordebex.ui.R;
import com.nordebex.ui.widget.DateView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePicker {
    private Context context;
    private Dialog datePickerDialog;
    private TextView btnDateClose;
    private TextView btnDateAffirm;
    private TextView btnDateReset;
    private DateView dvDate;

    private SimpleDateFormat dateFormat;
    private boolean showDay;
    private String selectDate;

    private ResultHandler handler;

    /**
     * min and max must both be yyyy-MM-dd (day precision) or both yyyy-MM (month precision); any
     * other mix throws before the dialog exists. The init order matters: initView reads views from
     * the dialog made by initDialog, and initDateView uses the dvDate that initView assigns.
     */
    public DatePicker(Context context, String min, String max, ResultHandler handler) {
        if (DateView.isValidDate(min, "yyyy-MM-dd") && DateView.isValidDate(max, "yyyy-MM-dd")) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            showDay = true;
        } else if (DateView.isValidDate(min, "yyyy-MM") && DateView.isValidDate(max, "yyyy-MM")) {
            dateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            showDay = false;
        } else {
            throw new UnsupportedOperationException("请设置正确的日期格式");
        }

        this.context = context;
        this.handler = handler;
        initDialog();
        initView();
        initDateView(min, max);
    }

    private void initDateView(String min, String max) {
        dvDate.setDate(min, max);
        dvDate.showSpecificDay(showDay);
        dvDate.setListener(calendar -> selectDate = dateFormat.format(calendar.getTime()));
    }

    private void initDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(context, R.style.time_dialog);

            // Not cancelable, so the back key does not close it. The close, confirm and reset
            // buttons do.
            datePickerDialog.setCancelable(false);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.dialog_date);
            // 控制大小
            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is set to the full screen width in pixels, so the bottom dialog spans the
            // display.
            params.width = dm.widthPixels;
            window.setAttributes(params);
        }
    }

    private void initView() {
        btnDateClose = datePickerDialog.findViewById(R.id.btn_date_close);
        btnDateReset = datePickerDialog.findViewById(R.id.btn_date_reset);
        btnDateAffirm = datePickerDialog.findViewById(R.id.btn_date_affirm);
        dvDate = datePickerDialog.findViewById(R.id.dv_date);

        btnDateClose.setOnClickListener(v -> datePickerDialog.dismiss());
        btnDateAffirm.setOnClickListener(v -> {
            // show sets selectDate to today, so confirming without touching the DateView reports
            // today's date.
            handler.selectDate(selectDate);
            datePickerDialog.dismiss();
        });
        btnDateReset.setOnClickListener(v -> {
            handler.reset();
            datePickerDialog.dismiss();
        });
    }

    /**
     * Each show moves both the DateView and selectDate back to today, discarding any earlier
     * choice.
     */
    public void show() {
        dvDate.setSelectedTime(dateFormat.format(new Date()));
        selectDate = dateFormat.format(new Date());
        datePickerDialog.show();
    }

    public interface ResultHandler {
        void selectDate(String date);

        void reset();
    }
}
