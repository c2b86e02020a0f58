/*
 * A single static factory reads the attribute array once and configures a new drawable; nothing is
 * kept beyond what the base class stores.
 */
package com.nordebex.ui.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.nordebex.ui.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

/**
 * Rounded background with a fill colour and a border, built from the RoundButton attributes
 * (QMUI's qmui_backgroundColor, qmui_borderColor, qmui_borderWidth, qmui_radius,
 * qmui_isRadiusAdjustBounds); QMUI's QMUIRoundButtonDrawable draws it.
 */
public class RoundButtonDrawable extends QMUIRoundButtonDrawable {

    public static RoundButtonDrawable fromAttributeSet(TypedArray a) {
        ColorStateList background = a.getColorStateList(R.styleable.RoundButton_qmui_backgroundColor);
        ColorStateList border = a.getColorStateList(R.styleable.RoundButton_qmui_borderColor);
        // A missing width or radius defaults to 0 px.
        int borderWidth = a.getDimensionPixelSize(R.styleable.RoundButton_qmui_borderWidth, 0);
        int radius = a.getDimensionPixelSize(R.styleable.RoundButton_qmui_radius, 0);
        // Without an explicit value, bounds adjustment is on only when no radius was given (radius
        // 0).
        boolean adjustBounds = a.getBoolean(R.styleable.RoundButton_qmui_isRadiusAdjustBounds, radius == 0);

        RoundButtonDrawable drawable = new RoundButtonDrawable();
        drawable.setBgData(background);
        drawable.setStrokeData(borderWidth, border);
        // A zero radius leaves the base class's default corner radius untouched.
        if (radius > 0) {
            drawable.setCornerRadius(radius);
        }
        drawable.setIsRadiusAdjustBounds(adjustBounds);
        return drawable;
    }
}
