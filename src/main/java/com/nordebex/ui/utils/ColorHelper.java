/*
 * Small helpers for packed ARGB color ints: formatting a color as hex text, blending two colors
 * linearly per channel, and replacing or scaling the alpha byte.
 */
package com.nordebex.ui.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorHelper {
    public ColorHelper() {
    }

    public static String colorToString(@ColorInt int color) {
        // Prints all eight hex digits with alpha first, so 0x80FF0000 gives "#80FF0000".
        return String.format("#%08X", color);
    }

    public static int computeColor(@ColorInt int startColor, @ColorInt int endColor, float fraction) {
        float constrainedFraction = LangHelper.constrain(fraction, 0.0F, 1.0F);
        int startAlpha = Color.alpha(startColor);
        int endAlpha = Color.alpha(endColor);
        // Each channel moves from its start value toward its end value by the fraction and is
        // truncated toward zero; red going from 0 to 255 at 0.5 gives (int)127.5 = 127.
        int alpha = (int)((float)(endAlpha - startAlpha) * constrainedFraction) + startAlpha;
        int startRed = Color.red(startColor);
        int endRed = Color.red(endColor);
        int red = (int)((float)(endRed - startRed) * constrainedFraction) + startRed;
        int startGreen = Color.green(startColor);
        int endGreen = Color.green(endColor);
        int green = (int)((float)(endGreen - startGreen) * constrainedFraction) + startGreen;
        int startBlue = Color.blue(startColor);
        int endBlue = Color.blue(endColor);
        int blue = (int)((float)(endBlue - startBlue) * constrainedFraction) + startBlue;
        return Color.argb(alpha, red, green, blue);
    }

    public static int setColorAlpha(@ColorInt int color, float alphaFactor, boolean replace) {
        int alpha = replace?255:Color.alpha(color);
        // The compound assignment truncates back to int, so replacing with factor 0.5 gives alpha
        // 127. The RGB bits are then kept by masking with 0xFFFFFF.
        alpha *= alphaFactor;
        return alpha << 24 | color & 16777215;
    }

    public static int setColorAlpha(@ColorInt int color, float alphaFactor) {
        return setColorAlpha(color, alphaFactor, true);
    }
}
