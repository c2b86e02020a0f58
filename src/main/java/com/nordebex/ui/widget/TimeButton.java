/*
 * A countdown button. strateThread starts a background thread that decrements time once a second
 * and posts messages to handler. The handler shows the remaining seconds and disables the button,
 * and when the count ends it re-enables the button, resets time and clears counting. setTime sets
 * the starting count before a run.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.appcompat.widget.AppCompatButton;

public class TimeButton extends AppCompatButton {

    private int time = 60;
    private final AtomicBoolean counting = new AtomicBoolean(false);
    /**
     * Created with no looper argument, so it is bound to the looper of the thread that constructs
     * the view, and the text changes run on that thread.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message message) {
            int what = message.what;
            if (what == -9) {
                TimeButton.this.setText(TimeButton.this.time + "s");
                TimeButton.this.setEnabled(false);
                return;
            }
            if (what == -8) {
                TimeButton.this.setText("重新发送");
                TimeButton.this.setEnabled(true);
                // Resets to 60 rather than the setTime value, so setTime must be called again
                // before each run that needs another length.
                TimeButton.this.time = 60;
                TimeButton.this.counting.set(false);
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

    public void setTime(int time) {
        this.time = time;
    }

    public void strateThread() {
        // The atomic flag lets only one countdown thread run; a call made while counting returns
        // at once.
        if (!counting.compareAndSet(false, true)) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                // Starting from 3, this posts three updates about a second apart and then the
                // final message.
                while (time > 0) {
                    handler.sendEmptyMessage(-9);
                    if (time <= 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    time = (time - 1);
                }
                handler.sendEmptyMessage(-8);
            }
        }).start();
    }
}
