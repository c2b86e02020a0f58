/*
 * Gives touch handling to ITouchableSpan links inside a TextView's Spannable text. onTouchEvent
 * presses and selects the span under ACTION_DOWN and remembers it through a weak reference. It
 * clicks that span on ACTION_UP if the span is still remembered, and drops it when a move leaves
 * the span or any other action arrives. getPressedSpan maps a touch point to a character offset
 * through the TextView's Layout. Each step also reports to an ISpanTouch view whether a span is
 * currently hit.
 */
package com.nordebex.ui.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.nordebex.ui.widget.ISpanTouch;
import com.nordebex.ui.widget.ITouchableSpan;

import java.lang.ref.WeakReference;

/**
 * TouchableSpan
 * 链接点击事件的实现
 */
public class LinkTouchDecorHelper{
    /**
     * Held weakly so the helper does not keep a span alive. If the span has been collected by the
     * time ACTION_UP arrives, no click fires.
     */
    private WeakReference<ITouchableSpan> mPressedSpanRf;

    /**
     * Returns the first ITouchableSpan at the touched character, or null.
     */
    public ITouchableSpan getPressedSpan(TextView tv, Spannable spannable, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Subtracting the total padding and adding the scroll offset turns view coordinates into
        // coordinates of the scrolled text layout.
        x -= tv.getTotalPaddingLeft();
        y -= tv.getTotalPaddingTop();

        x += tv.getScrollX();
        y += tv.getScrollY();

        Layout layout = tv.getLayout();
        int line = layout.getLineForVertical(y);
        float fOff = x;
        ITouchableSpan[] link = null;
        try {
            int off = layout.getOffsetForHorizontal(line, fOff);
            // A touch left or right of the line's drawn text is moved to offset -1 so that it does
            // not match the span of the nearest character. An IndexOutOfBoundsException from the
            // lookup is swallowed and gives null.
            if (fOff < layout.getLineLeft(line) || fOff > layout.getLineRight(line)){
                off = -1;
            }
            link = spannable.getSpans(off, off, ITouchableSpan.class);
        }catch (IndexOutOfBoundsException e){

        }
        return link != null && link.length > 0 ? link[0] : null;
    }

    /**
     *  判断是否触摸点击事件
     */
    public boolean onTouchEvent(TextView tv, Spannable spannable, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            ITouchableSpan pressedSpan = getPressedSpan(tv, spannable, event);

            if (pressedSpan != null) {

                pressedSpan.setPressed(true);

                // Selects the span's text range as the pressed look. Every exit path below removes
                // the selection again.
                Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan), spannable.getSpanEnd(pressedSpan));

                mPressedSpanRf = new WeakReference<ITouchableSpan>(pressedSpan);
            }

            if (tv instanceof ISpanTouch){
                ((ISpanTouch)tv).setTouchSpanHit(pressedSpan!=null);
            }
            // Consuming ACTION_DOWN only when a span is hit leaves touches elsewhere to the
            // TextView's normal handling.
            return pressedSpan != null ? true : false ;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            ITouchableSpan touchedSpan = getPressedSpan(tv, spannable, event);

            ITouchableSpan pressedSpan = mPressedSpanRf != null ? mPressedSpanRf.get() : null;

            // Moving off the pressed span, onto another span or onto plain text, cancels the
            // press. Moving back onto it does not press it again.
            if (pressedSpan != null && touchedSpan != pressedSpan) {

                pressedSpan.setPressed(false);
                pressedSpan = null;

                mPressedSpanRf = null;
                Selection.removeSelection(spannable);

            }
            if (tv instanceof ISpanTouch){
                ((ISpanTouch)tv).setTouchSpanHit(pressedSpan!=null);
            }
            return pressedSpan != null ? true : false ;
        }else if (event.getAction() == MotionEvent.ACTION_UP) {

            ITouchableSpan pressedSpan = mPressedSpanRf != null ? mPressedSpanRf.get() : null;
            boolean hit = false;
            if (pressedSpan != null) {
                hit = true;
                pressedSpan.setPressed(false);

                // The click fires only if a span is still remembered, that is, if ACTION_DOWN hit
                // it and no move or cancel cleared it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    pressedSpan.onClick(tv);
                }

            }

            mPressedSpanRf = null;
            Selection.removeSelection(spannable);
            if (tv instanceof ISpanTouch){
                ((ISpanTouch)tv).setTouchSpanHit(hit);
            }
            return hit;
        } else {

            // Any other action, ACTION_CANCEL for example, releases the press without a click and
            // is never consumed.
            ITouchableSpan pressedSpan = mPressedSpanRf != null ? mPressedSpanRf.get() : null;

            if (pressedSpan != null) pressedSpan.setPressed(false);
            if (tv instanceof ISpanTouch){
                ((ISpanTouch)tv).setTouchSpanHit(false);
            }
            pressedSpan = null;
            mPressedSpanRf = null;

            Selection.removeSelection(spannable);

            return false;
        }
    }

}
