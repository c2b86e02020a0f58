/*
 * Shows a full-width dialog at the bottom of the screen for choosing a date range. Two labels hold
 * the start and end, and one shared DateView edits whichever label is active. The constructor sets
 * day or month precision from the format of the two initial strings. The isStart flag sends each
 * DateView change to selectStart or selectEnd. Confirming reports the pair to a ResultHandler,
 * with the order settled by DateView.compareDate; reset only notifies the handler and closes.
 */
package com.nordebex.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nordebex.ui.R;
import com.nordebex.ui.widget.DateView;
import com.nordebex.ui.widget.PromptToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDoublePicker {
    private Context context;
    private Dialog datePickerDialog;
    private TextView btnDateClose;
    private TextView btnDateAffirm;
    private TextView btnDateReset;
    private TextView tvDateStart;
    private TextView tvDateEnd;
    private DateView dvDate;

    private SimpleDateFormat dateFormat;
    private boolean showDay;
    private String selectStart;
    private String selectEnd;
    /**
     * True while the start label is active, so DateView changes update selectStart; when false
     * they update selectEnd.
     */
    private boolean isStart = true;

    private ResultHandler handler;

    /**
     * Both strings must share one format. Both yyyy-MM-dd gives day precision, both yyyy-MM gives
     * month precision, and any other mix throws before any view is built.
     */
    public DateDoublePicker(Context context, String start, String end, ResultHandler handler) {
        if (DateView.isValidDate(start, "yyyy-MM-dd") && DateView.isValidDate(end, "yyyy-MM-dd")) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            showDay = true;
        } else if (DateView.isValidDate(start, "yyyy-MM") && DateView.isValidDate(end, "yyyy-MM")) {
            dateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            showDay = false;
        } else {
            throw new UnsupportedOperationException("请设置正确的日期格式");
        }

        this.context = context;
        this.handler = handler;
        // Order matters: initView looks up views inside the dialog made by initDialog, and
        // initDateView needs the dvDate that initView assigns.
        initDialog();
        initView();
        initDateView(start, end);
    }

    private void initDateView(String start, String end) {
        dvDate.setDate(start, end);
        dvDate.showSpecificDay(showDay);
        // Formats each chosen calendar with the pattern picked in the constructor, so the label
        // text matches that precision.
        dvDate.setListener(calendar -> {
            if (isStart) {
                selectStart = dateFormat.format(calendar.getTime());
                tvDateStart.setText(selectStart);
            } else {
                selectEnd = dateFormat.format(calendar.getTime());
                tvDateEnd.setText(selectEnd);
            }
        });
    }

    private void initDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(context, R.style.time_dialog);

            // Not cancelable, so the back key does not close it. Its close, confirm and reset
            // buttons do.
            datePickerDialog.setCancelable(false);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.dialog_date_double);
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
        tvDateStart = datePickerDialog.findViewById(R.id.tv_date_start);
        tvDateEnd = datePickerDialog.findViewById(R.id.tv_date_end);
        dvDate = datePickerDialog.findViewById(R.id.dv_date);

        btnDateClose.setOnClickListener(v -> datePickerDialog.dismiss());
        btnDateAffirm.setOnClickListener(v -> {
            // With no start value, the user is prompted and the dialog stays open.
            if (TextUtils.isEmpty(selectStart)) {
                PromptToast.makeText(context, "请选择日期").show();
                return;
            }
            if (TextUtils.isEmpty(selectEnd)) {
                // A missing end is set equal to the start, giving a single-day or single-month
                // range.
                selectEnd = selectStart;
            }
            // When compareDate returns true the pair is passed as chosen; otherwise start and end
            // are swapped before reaching the handler.
            if (DateView.compareDate(selectStart, selectEnd)) {
                handler.selectDate(selectStart, selectEnd);
            } else {
                handler.selectDate(selectEnd, selectStart);
            }
            datePickerDialog.dismiss();
        });
        btnDateReset.setOnClickListener(v -> {
            handler.reset();
            datePickerDialog.dismiss();
        });
        // Activating a label moves the DateView to that label's text, or to today when the label
        // is empty. It stores the value at once, so confirming without scrolling still has it.
        tvDateStart.setOnClickListener(v -> {
            tvDateStart.setSelected(true);
            tvDateEnd.setSelected(false);
            isStart = true;
            String now = tvDateStart.getText().toString();
            if (TextUtils.isEmpty(now)) {
                now = dateFormat.format(new Date());
            }
            dvDate.setSelectedTime(now);
            selectStart = now;
            tvDateStart.setText(now);
        });
        tvDateEnd.setOnClickListener(v -> {
            tvDateStart.setSelected(false);
            tvDateEnd.setSelected(true);
            isStart = false;
            String now = tvDateEnd.getText().toString();
            if (TextUtils.isEmpty(now)) {
                now = dateFormat.format(new Date());
            }
            dvDate.setSelectedTime(now);
            selectEnd = now;
            tvDateEnd.setText(now);
        });
    }

    /**
     * Each show resets the start to today and makes it the active label. selectEnd and the end
     * label keep whatever an earlier showing left in them.
     */
    public void show() {
        String now = dateFormat.format(new Date());
        dvDate.setSelectedTime(now);
        tvDateStart.setText(now);
        tvDateStart.setSelected(true);
        tvDateEnd.setSelected(false);
        isStart = true;
        selectStart = now;
        datePickerDialog.show();
    }

    public interface ResultHandler {
        void selectDate(String selectStart, String selectEnd);

        void reset();
    }
}
