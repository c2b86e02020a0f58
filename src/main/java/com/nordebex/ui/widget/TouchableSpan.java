package com.nordebex.ui.widget;

import android.view.View;

import com.qmuiteam.qmui.span.QMUITouchableSpan;

/**
 * A clickable span with normal and pressed text and background colours; QMUI's
 * QMUITouchableSpan does the drawing and the pressed state, and this type is the
 * {@link ITouchableSpan} that {@link LinkTouchMovementMethod} looks for.
 */
public abstract class TouchableSpan extends QMUITouchableSpan implements ITouchableSpan {

    public TouchableSpan(int normalTextColor, int pressedTextColor, int normalBackgroundColor,
                         int pressedBackgroundColor) {
        super(normalTextColor, pressedTextColor, normalBackgroundColor, pressedBackgroundColor);
    }

    @Override
    public abstract void onSpanClick(View widget);
}
