/*
 * A TextView in which character ranges can be made touchable, each with its own normal and pressed
 * text and background colours, and which holds back its own click, long click and pressed state
 * while a touch counts as a span hit. Colours come from XML or the chained setters. The
 * constructor copies the trimmed text into textSpan once, append adds spans to that copy, and
 * setSpanText() puts it into the view. setMovementMethodDefault installs LinkTouchMovementMethod,
 * which onTouchEvent checks for, and setTouchSpanHit flips the hit flag.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.nordebex.ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *  可局部设置被Touch的文字背景颜色
 */
public class SpanTextView extends AppCompatTextView implements ISpanTouch {

    private int spanNormalTextColor;
    private int spanPressedTextColor;

    private int spanNormalBgColor;
    private int spanPressedBgColor;

    /**
     * While true, performClick and performLongClick return false, and setPressed leaves the view's
     * own pressed state unchanged.
     */
    private boolean mTouchSpanHit;

    /**
     * The last pressed value requested, kept so it can be applied once the span hit clears.
     */
    private boolean mIsPressedRecord = false;
    private boolean mNeedForceEventToParent = false;
    /**
     * Built once at construction from the XML text. Later setText calls do not change it.
     */
    SpannableString textSpan;

    public SpanTextView(@NonNull Context context) {
        this(context, null);
    }

    public SpanTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpanTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hides the highlight that TextView paints behind a pressed region, so only the span
        // colours show.
        setHighlightColor(Color.TRANSPARENT);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SpanTextView);
        if (typedArray != null) {
            spanNormalTextColor = typedArray.getColor(R.styleable.SpanTextView_spanNormalTextColor, 0);
            spanPressedTextColor = typedArray.getColor(R.styleable.SpanTextView_spanPressedTextColor, 0);
            spanNormalBgColor = typedArray.getColor(R.styleable.SpanTextView_spanNormalBgColor, 0);
            spanPressedBgColor = typedArray.getColor(R.styleable.SpanTextView_spanPressedBgColor, 0);
            typedArray.recycle();
        }
        init();
    }

    private void init() {
        // The text is trimmed, so append indices count from the first character after any leading
        // whitespace: for " ab", index 0 is 'a'.
        textSpan = new SpannableString(getText().toString().trim());
    }

    public SpanTextView append(int start, int end, final OnClickListener listener) {
        // start must lie in 0..length and end in 1..length, so a span may start at the first
        // character. end is not compared with start.
        if (textSpan == null || start < 0 || start > textSpan.length() || end <= 0 || end > textSpan.length()) {
            throw new UnsupportedOperationException("请设置正确的开始结束字符位置！");
        }
        // The colours are passed in now, so a colour setter called later affects only spans
        // appended after it.
        TouchableSpan span = new TouchableSpan(spanNormalTextColor, spanPressedTextColor, spanNormalBgColor, spanPressedBgColor) {
            @Override
            public void onSpanClick(View widget) {
                listener.onClick(widget);
            }
        };
        // The span covers characters start through end - 1; (0, 2) on "abc" covers "ab". It does
        // not show until setSpanText() is called.
        textSpan.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void setSpanText(SpannableString text) {
        setText(text);
    }

    /**
     * Needed after append calls, because append only edits textSpan and not the displayed text.
     */
    public void setSpanText() {
        setText(textSpan);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mTouchSpanHit is set before super.onTouchEvent, so while it stays true, setPressed calls
        // made during the event do not change the pressed state.
        if (getText() instanceof Spannable && getMovementMethod() instanceof LinkTouchMovementMethod) {
            mTouchSpanHit = true;
            boolean superResult = super.onTouchEvent(event);
            if (mNeedForceEventToParent) {
                // When events are forced to the parent, the event is consumed only if a span is
                // still hit; otherwise false lets the parent handle it.
                return mTouchSpanHit;
            } else {
                return superResult;
            }
        } else {
            mTouchSpanHit = false;
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        if (mTouchSpanHit || mNeedForceEventToParent) {
            return false;
        } else {
            return super.performClick();
        }
    }

    @Override
    public boolean performLongClick() {
        if (mTouchSpanHit || mNeedForceEventToParent) {
            return false;
        } else {
            return super.performLongClick();
        }
    }

    /**
     * TextView.setMovementMethod resets focusable and clickable, so the forced-to-parent settings
     * are applied again afterwards.
     */
    public void setMovementMethodCompat(MovementMethod movementMethod) {
        setMovementMethod(movementMethod);
        if (mNeedForceEventToParent) {
            setNeedForceEventToParent(true);
        }
    }

    public void setNeedForceEventToParent(boolean needForceEventToParent) {
        mNeedForceEventToParent = needForceEventToParent;
        // With focus, click and long click turned off, touches the view does not consume go to the
        // parent.
        setFocusable(!needForceEventToParent);
        setClickable(!needForceEventToParent);
        setLongClickable(!needForceEventToParent);
    }

    @Override
    public void setTouchSpanHit(boolean hit) {
        // The recorded pressed state is re-applied only when the flag flips. It takes effect only
        // when the flag becomes false, for example a press recorded during a span touch shows once
        // the hit clears.
        boolean needUpdate = (mTouchSpanHit != hit);
        mTouchSpanHit = hit;
        if (needUpdate) {
            setPressed(mIsPressedRecord);
        }
    }

    @Override
    public final void setPressed(boolean pressed) {
        mIsPressedRecord = pressed;
        if (!mTouchSpanHit) {
            onSetPressed(pressed);
        }
    }

    protected void onSetPressed(boolean pressed) {
        super.setPressed(pressed);
    }


    public SpanTextView setSpanNormalTextColorById(int color) {
        this.spanNormalTextColor = getResources().getColor(color);
        return this;
    }

    public SpanTextView setSpanNormalTextColor(int spanNormalTextColor) {
        this.spanNormalTextColor = spanNormalTextColor;
        return this;
    }

    public SpanTextView setSpanPressedTextColorById(int color) {
        this.spanPressedTextColor = getResources().getColor(color);
        return this;
    }

    public SpanTextView setSpanPressedTextColor(int spanPressedTextColor) {
        this.spanPressedTextColor = spanPressedTextColor;
        return this;
    }

    public SpanTextView setSpanNormalBgColorById(int color) {
        this.spanNormalBgColor = getResources().getColor(color);
        return this;
    }

    public SpanTextView setSpanNormalBgColor(int spanNormalBgColor) {
        this.spanNormalBgColor = spanNormalBgColor;
        return this;
    }

    public SpanTextView setSpanPressedBgColorById(int color) {
        this.spanPressedBgColor = getResources().getColor(color);
        return this;
    }

    public SpanTextView setSpanPressedBgColor(int spanPressedBgColor) {
        this.spanPressedBgColor = spanPressedBgColor;
        return this;
    }

    /**
     * Installs the shared LinkTouchMovementMethod instance that onTouchEvent requires before span
     * touches are handled.
     */
    public void setMovementMethodDefault() {
        setMovementMethodCompat(LinkTouchMovementMethod.getInstance());
    }
}
