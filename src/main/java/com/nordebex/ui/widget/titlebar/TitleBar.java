/*
 * Builds a top bar from three TextViews stacked in a FrameLayout: a left item pinned to the start,
 * a title in the centre and a right item pinned to the end. The constructor makes each view
 * through item() and fills text and icons from the styled attributes. It then wires each view's
 * click to the matching listener callback. The callbacks read the listener field at click time, so
 * setOnTitleBarListener may be called after construction. dp() turns density-independent sizes
 * into pixels for the height, paddings and icon gap.
 */
package com.nordebex.ui.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordebex.ui.R;

/**
 * A screen's top bar: a left (back) item, a title in the middle and a right item, each
 * reporting its clicks to the {@link OnTitleBarListener}. Attributes: app:title, app:leftTitle,
 * app:rightTitle, app:leftIcon and app:rightIcon; with neither left title nor icon the left item
 * reads "返回".
 */
public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    /**
     * Stays null until setOnTitleBarListener is called; clicks before that are dropped by the null
     * checks.
     */
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal padding shared by the left and right items; the title gets its own, wider
        // padding.
        int padding = dp(15);
        setMinimumHeight(dp(48));

        // Children are added in this order, and a FrameLayout draws later children over earlier
        // ones. So where they overlap, the right item sits above the title and gets touches first.
        leftView = item(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        titleView = item(Gravity.CENTER, dp(60));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        rightView = item(Gravity.END | Gravity.CENTER_VERTICAL, padding);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getString(R.styleable.TitleBar_title));
        String leftTitle = a.getString(R.styleable.TitleBar_leftTitle);
        Drawable leftIcon = a.getDrawable(R.styleable.TitleBar_leftIcon);
        // With only an icon the text is set to null and the item shows just the icon. The default
        // text is used only when neither attribute is given.
        leftView.setText(leftTitle == null && leftIcon == null ? "返回" : leftTitle);
        rightView.setText(a.getString(R.styleable.TitleBar_rightTitle));
        Drawable rightIcon = a.getDrawable(R.styleable.TitleBar_rightIcon);
        // All values are read before recycle(), since a recycled TypedArray must not be read. The
        // drawables already held are still used below.
        a.recycle();
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, null, null, null);
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(rightIcon, null, null, null);

        // Each click looks up the current listener, so replacing the listener later takes effect
        // on the next click.
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(this);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(this);
        });
    }

    /**
     * Makes one bar item: text centred inside it, full bar height and wrapping width, placed in
     * the bar by the given gravity, with padding on both sides.
     */
    private TextView item(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(dp(5));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /**
     * Scales by the display density and truncates. At density 1.5, dp(5) is 7.5 and becomes 7.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Replaces any earlier listener; passing null silences all three items.
     */
    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
