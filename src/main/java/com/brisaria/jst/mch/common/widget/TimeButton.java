/*
 * Countdown button. strateThread stores the current text, disables the view and posts tick on a
 * main-thread Handler. Each second, tick lowers left and either shows the seconds remaining or, at
 * zero, restores the stored text and enables the view. Detaching from the window removes any
 * pending tick.
 */
package com.brisaria.jst.mch.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button: strateThread() disables it and counts 60 seconds down on it, then gives
 * back its text and enables it again.
 */
public class TimeButton extends AppCompatTextView {

    public static final int SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence normalText;
    /**
     * Seconds still to count; above zero only while a countdown runs, which strateThread checks to
     * ignore repeat calls.
     */
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // E.g. from 60 the first tick shows "59s…"; the tick that brings left to 0 restores
            // the text, so the label counts 60 down to 1.
            left--;
            if (left > 0) {
                setText(left + "s后重新获取");
                handler.postDelayed(this, 1000);
            } else {
                setText(normalText);
                setEnabled(true);
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void strateThread() {
        // Ignoring calls mid-countdown keeps normalText from being overwritten with the countdown
        // label.
        if (left > 0) {
            return;
        }
        normalText = getText();
        left = SECONDS;
        setEnabled(false);
        setText(left + "s后重新获取");
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // No tick runs after the view has left the window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
