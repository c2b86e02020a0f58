package com.nordebex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nordebex.ui.R;

/**
 * LinearLayout whose background is a RoundButtonDrawable built from the RoundButton attributes,
 * keeping whatever padding the layout already had.
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Init the view.
     *
     * @param context Context to use
     * @param attrs   Attributes set from layout xml
     * @param defStyle Default style attributes
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.RoundButton);

        if (a != null) {
            // The attributes come from the RoundButton styleable, so this layout is styled with
            // the same attribute names as the round buttons.
            RoundButtonDrawable drawable = RoundButtonDrawable.fromAttributeSet(a);
            setBackgroundKeepingPadding(this, drawable);
        }
        a.recycle();
    }

    /**
     * setBackground can replace the view's padding with the drawable's own padding, so the four
     * values are saved first and put back afterwards.
     */
    private void setBackgroundKeepingPadding(View view, Drawable drawable) {
        final int padding[] = {
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom()
        };

        view.setBackground(drawable);
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }


    /**
     * Construct the layout.
     *
     * @param context context to use
     * @param attrs attribute set
     */
    public RoundLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Construct the layout.
     *
     * @param context Context to use
     * @param attrs   Attribute set
     * @param defStyle Default style attributes
     */
    public RoundLinearLayout(
            final Context context,
            final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

}
