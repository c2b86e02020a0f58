package com.nordebex.ui.widget;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.nordebex.ui.utils.LinkTouchDecorHelper;

/**
 * Movement method that lets {@link ITouchableSpan}s show a pressed state and take clicks, as
 * QMUI's QMUILinkTouchMovementMethod does for its own span type; the touch rules are in
 * {@link LinkTouchDecorHelper}.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    private static LinkTouchMovementMethod sInstance;
    private static final LinkTouchDecorHelper sHelper = new LinkTouchDecorHelper();

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkTouchMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return sHelper.onTouchEvent(widget, buffer, event) || super.onTouchEvent(widget, buffer, event);
    }
}
