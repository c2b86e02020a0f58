/*
 * Shows a bottom-anchored date picker dialog that switches between a day mode (start and end date)
 * and a month mode (one or two months), and returns the picks as strings through ResultHandler.
 * The constructor builds the dialog, looks up its views and wires the DateView, in that order,
 * because each step uses what the one before created. Calendar taps, taps on the start and end
 * fields and the mode buttons all write shared state. The isStart flag picks which field a tap
 * fills, the month button's selected state acts as the mode, and four strings keep each mode's
 * picks across switches.
 */
package com.nordebex.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nordebex.ui.R;
import com.nordebex.ui.widget.DateView;
import com.nordebex.ui.widget.PromptToast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateSwitchPicker {

    private TextView btnDateClose;
    private TextView btnDateReset;
    private TextView btnDateAffirm;
    private TextView btnDateDay;
    private TextView btnDateMonth;
    private TextView tvDateStart;
    private TextView tvDateEnd;
    private TextView tvDateInterval;
    private DateView dvDate;

    private Dialog datePickerDialog;
    private Context context;
    private boolean isDoubleMonth;
    private ResultHandler handler;
    /**
     * Decides whether the next calendar tap fills the start or the end field; the field click
     * handlers and setType set it, and the DateView listener reads it.
     */
    private boolean isStart = true; // 是否是开始时间 标识符
    // 默认条件
    public int defaultType = 1;
    /**
     * Day picks and month picks are kept apart so switching modes restores each mode's earlier
     * values; nothing in this class clears them, so close and reset leave them for the next show.
     */
    private String selectStart, selectEnd, selectMonthStart, selectMonthEnd; // 选择的时间（用来保存状态）
    /**
     * Both formats use Locale.CHINA whatever the device locale; their output is what the fields
     * show, what DateView.setSelectedTime receives and what the handler gets.
     */
    private SimpleDateFormat daySf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA); // 日时间格式
    private SimpleDateFormat monthSf = new SimpleDateFormat("yyyy-MM", Locale.CHINA); // 月时间格式

    /**
     * selectDate gets two strings (start, end) in day mode and in double-month mode, and one
     * string in single-month mode; reset is called by the reset button just before the dialog
     * closes.
     */
    public interface ResultHandler {
        void selectDate(String... date);

        void reset();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DefaultType {
    }

    public static final int DAY = 1;
    public static final int MONTH = 2;

    /**
     * @param context       上下文
     * @param lowerTime     最小选择日期
     * @param upperTime     最大选择日期
     * @param isDoubleMonth 月份选择是否是双月份
     * @param handler       回调
     */
    public DateSwitchPicker(Context context, String lowerTime, String upperTime, boolean isDoubleMonth, ResultHandler handler) {
        // Both bounds must pass DateView.isValidDate as yyyy-MM-dd; otherwise construction fails
        // before any dialog is built.
        if (!DateView.isValidDate(lowerTime, "yyyy-MM-dd") || !DateView.isValidDate(upperTime, "yyyy-MM-dd")) {
            throw new UnsupportedOperationException("请设置正确的日期格式");
        }
        this.context = context;
        this.handler = handler;
        this.isDoubleMonth = isDoubleMonth;
        // Order matters: initView looks its views up in the dialog built here, and initDateView
        // uses the DateView that initView found.
        initDialog();
        initView();
        initDateView(lowerTime, upperTime);
    }

    private void initDateView(String lowerTime, String upperTime) {
        dvDate.setDate(lowerTime, upperTime);
        // Each tap is formatted by the current mode (month button selected means yyyy-MM,
        // otherwise yyyy-MM-dd) and stored in the field isStart points at, both as text and in the
        // matching select string, so the other mode's values stay untouched.
        dvDate.setListener(calendar -> {
            if (isStart) {
                if (btnDateMonth.isSelected()) {
                    tvDateStart.setText(monthSf.format(calendar.getTime()));
                    selectMonthStart = monthSf.format(calendar.getTime());
                } else {
                    tvDateStart.setText(daySf.format(calendar.getTime()));
                    selectStart = daySf.format(calendar.getTime());
                }
            } else {
                if (btnDateMonth.isSelected()) {
                    tvDateEnd.setText(monthSf.format(calendar.getTime()));
                    selectMonthEnd = monthSf.format(calendar.getTime());
                } else {
                    tvDateEnd.setText(daySf.format(calendar.getTime()));
                    selectEnd = daySf.format(calendar.getTime());
                }
            }
        });
    }

    private void initDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(context, R.style.time_dialog);
            // Not cancelable, so the back key does not close it; the close, reset and confirm
            // buttons are the ways out.
            datePickerDialog.setCancelable(false);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.dialog_date_switch);
            Window dialogWindow = datePickerDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // Width is set to the screen width in pixels, so the dialog spans the full screen
            // width at the bottom.
            p.width = d.widthPixels; // 宽度设置为屏幕宽度
            dialogWindow.setAttributes(p);
        }
    }

    private void initView() {

        btnDateClose = datePickerDialog.findViewById(R.id.btn_date_close);
        btnDateReset = datePickerDialog.findViewById(R.id.btn_date_reset);
        btnDateAffirm = datePickerDialog.findViewById(R.id.btn_date_affirm);
        btnDateDay = datePickerDialog.findViewById(R.id.btn_date_day);
        btnDateMonth = datePickerDialog.findViewById(R.id.btn_date_month);
        tvDateStart = datePickerDialog.findViewById(R.id.tv_date_start);
        tvDateInterval = datePickerDialog.findViewById(R.id.tv_date_interval);
        tvDateEnd = datePickerDialog.findViewById(R.id.tv_date_end);
        dvDate = datePickerDialog.findViewById(R.id.dv_date);

        // Close dismisses without calling the handler and keeps the stored picks.
        btnDateClose.setOnClickListener(v -> datePickerDialog.dismiss());

        btnDateAffirm.setOnClickListener(v -> {
            // Day mode: with no start a toast shows and the dialog stays open. A missing end
            // becomes the start, so a single day comes back as the same date twice. When
            // DateView.compareDate(start, end) is false the two are passed swapped, so the handler
            // gets them in the order that comparison defines.
            if (!btnDateMonth.isSelected()) {
                if (TextUtils.isEmpty(selectStart)) {
                    PromptToast.makeText(context, "请选择日期").show();
                    return;
                }
                if (TextUtils.isEmpty(selectEnd)) {
                    selectEnd = selectStart;
                }
                if (DateView.compareDate(selectStart, selectEnd)) {
                    handler.selectDate(selectStart, selectEnd);
                } else {
                    handler.selectDate(selectEnd, selectStart);
                }

            } else {
                // Month mode: in double-month mode a missing end becomes the start and the pair is
                // ordered as in day mode; in single-month mode only the start month is passed and
                // selectMonthEnd is ignored.
                if (TextUtils.isEmpty(selectMonthStart)) {
                    PromptToast.makeText(context, "请选择日期").show();
                    return;
                }
                if (TextUtils.isEmpty(selectMonthEnd) && isDoubleMonth) {
                    selectMonthEnd = selectMonthStart;
                }
                if (isDoubleMonth) {
                    if (DateView.compareDate(selectMonthStart, selectMonthEnd)) {
                        handler.selectDate(selectMonthStart, selectMonthEnd);
                    } else {
                        handler.selectDate(selectMonthEnd, selectMonthStart);
                    }
                } else {
                    handler.selectDate(selectMonthStart);
                }
            }
            datePickerDialog.dismiss();
        });

        btnDateReset.setOnClickListener(v -> {
            handler.reset();
            datePickerDialog.dismiss();
        });

        // Tapping the start field makes later calendar taps fill the start. Existing text is shown
        // in the calendar and copied into the current mode's select string; an empty field is
        // filled with today in the current mode's format.
        tvDateStart.setOnClickListener(v -> {
            tvDateStart.setSelected(true);
            tvDateEnd.setSelected(false);
            isStart = true;
            String date = tvDateStart.getText().toString();
            if (!TextUtils.isEmpty(date)) {
                dvDate.setSelectedTime(date);
                if (btnDateMonth.isSelected()) {
                    selectMonthStart = date;
                } else {
                    selectStart = date;
                }
            } else {
                if (btnDateMonth.isSelected()) {
                    date = monthSf.format(new Date());
                    dvDate.setSelectedTime(date);
                    tvDateStart.setText(date);
                    selectMonthStart = date;
                } else {
                    date = daySf.format(new Date());
                    dvDate.setSelectedTime(date);
                    tvDateStart.setText(date);
                    selectStart = date;
                }
            }
        });

        // Mirrors the start handler for the end field. This is how an end value is first set,
        // since setType leaves the end empty when none was stored.
        tvDateEnd.setOnClickListener(v -> {
            tvDateStart.setSelected(false);
            tvDateEnd.setSelected(true);
            isStart = false;
            String date = tvDateEnd.getText().toString();
            if (!TextUtils.isEmpty(date)) {
                dvDate.setSelectedTime(date);
                if (btnDateMonth.isSelected()) {
                    selectMonthEnd = date;
                } else {
                    selectEnd = date;
                }
            } else {
                if (btnDateMonth.isSelected()) {
                    date = monthSf.format(new Date());
                    dvDate.setSelectedTime(date);
                    tvDateEnd.setText(date);
                    selectMonthEnd = date;
                } else {
                    date = daySf.format(new Date());
                    dvDate.setSelectedTime(date);
                    tvDateEnd.setText(date);
                    selectEnd = date;
                }
            }
        });

        btnDateDay.setOnClickListener(v -> setType(DAY));

        btnDateMonth.setOnClickListener(v -> setType(MONTH));
    }


    /**
     * Toggles the two buttons, whose selected state is the mode flag used everywhere else. It
     * shows or hides the end field, tells DateView whether days are shown and moves focus back to
     * the start. It refills the fields from the stored picks, with today as the default start.
     * Values other than DAY and MONTH change nothing.
     */
    private void setType(@DefaultType int type) {
        if (type == DAY) {
            btnDateDay.setSelected(true);
            btnDateMonth.setSelected(false);
            tvDateInterval.setVisibility(View.VISIBLE);
            tvDateEnd.setVisibility(View.VISIBLE);
            dvDate.showSpecificDay(true);
            isStart = true;
            tvDateStart.setSelected(true);
            tvDateEnd.setSelected(false);
            // 日视图 文本适配
            if (TextUtils.isEmpty(selectStart)) {
                selectStart = daySf.format(new Date());
            }
            tvDateStart.setText(selectStart);
            if (!TextUtils.isEmpty(selectEnd)) {
                tvDateEnd.setText(selectEnd);
            } else {
                // Clears the end text so a month value left over from month mode is not shown in
                // day mode.
                tvDateEnd.setText("");
            }
            dvDate.setSelectedTime(selectStart);
        } else if (type == MONTH) {
            btnDateDay.setSelected(false);
            btnDateMonth.setSelected(true);
            // Only double-month mode shows the end field; both modes move focus back to the start.
            if (isDoubleMonth) {
                tvDateInterval.setVisibility(View.VISIBLE);
                tvDateEnd.setVisibility(View.VISIBLE);
                isStart = true;
                tvDateStart.setSelected(true);
                tvDateEnd.setSelected(false);
            } else {
                tvDateInterval.setVisibility(View.GONE);
                tvDateEnd.setVisibility(View.GONE);
                isStart = true;
                tvDateStart.setSelected(true);
                tvDateEnd.setSelected(false);
            }
            dvDate.showSpecificDay(false);
            // 月视图 文本适配
            if (TextUtils.isEmpty(selectMonthStart)) {
                selectMonthStart = monthSf.format(new Date());
            }
            tvDateStart.setText(selectMonthStart);
            // In single-month mode the end field is hidden and its text is left as it is.
            if (isDoubleMonth) {
                if (!TextUtils.isEmpty(selectMonthEnd)) {
                    tvDateEnd.setText(selectMonthEnd);
                } else {
                    tvDateEnd.setText("");
                }
            }
            dvDate.setSelectedTime(selectMonthStart);
        }
    }

    public void show() {
        // setType runs on every show, so reopening restores the stored picks of defaultType's mode
        // and puts focus back on the start field.
        setType(defaultType);
        datePickerDialog.show();
    }

    @DefaultType
    public int getDefaultType() {
        return defaultType;
    }

    public DateSwitchPicker setDefaultType(@DefaultType int defaultType) {
        this.defaultType = defaultType;
        return this;
    }
}
