/*
 * Draws a centred square finder whose side is two thirds of the view's shorter side, dims
 * everything outside it with four rectangles, and marks each corner with two short bars. All
 * geometry is recomputed on every draw from the current size, so no layout state is kept.
 */
package com.nordebex.ui.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan screen's finder: the picture dimmed around a square in the middle, whose corners are
 * marked.
 */
public class ViewfinderView extends View {

    private final Paint mask = new Paint();
    private final Paint corner = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x60000000);
        corner.setColor(Color.parseColor("#1E6FE8"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Example: a 1080 by 1920 view gives side 720, left 180, top 600, right 900 and bottom
        // 1320.
        int side = Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        int right = left + side;
        int bottom = top + side;
        canvas.drawRect(0, 0, w, top, mask);
        canvas.drawRect(0, top, left, bottom, mask);
        canvas.drawRect(right, top, w, bottom, mask);
        canvas.drawRect(0, bottom, w, h, mask);
        // Bars are a tenth of the side long and at least 2 px thick; with side 720 they are 72 by
        // 9.
        int len = side / 10;
        int thick = Math.max(2, side / 80);
        canvas.drawRect(left, top, left + len, top + thick, corner);
        canvas.drawRect(left, top, left + thick, top + len, corner);
        canvas.drawRect(right - len, top, right, top + thick, corner);
        canvas.drawRect(right - thick, top, right, top + len, corner);
        canvas.drawRect(left, bottom - thick, left + len, bottom, corner);
        canvas.drawRect(left, bottom - len, left + thick, bottom, corner);
        canvas.drawRect(right - len, bottom - thick, right, bottom, corner);
        canvas.drawRect(right - thick, bottom - len, right, bottom, corner);
    }
}
