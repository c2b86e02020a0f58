/*
 * Draws a wheel of texts centred on the selected index, shifting rows by a drag offset and
 * shrinking and fading them with distance from the centre. Whenever a drag pushes the offset past
 * half an item, the selection steps by one and the offset is corrected by a full item, keeping it
 * within half an item. setData and setSelected reset the offset; lifting the finger snaps it to
 * zero and reports the selection only after a move.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of a date picker: a vertical list of texts with the selected one in the middle,
 * moved by dragging up or down. The selection changes by whole items while dragging; lifting the
 * finger reports it to the listener.
 */
public class DatePickerView extends View {

    public interface OnSelectListener {
        void onSelect(int index, String text);
    }

    /** Items drawn above and below the selected one. */
    private static final int SIDE_ITEMS = 2;

    private final List<String> data = new ArrayList<>();
    /**
     * Index into data of the centre row, kept inside the list by setSelected and the drag loops.
     */
    private int selected;
    /**
     * Drag shift in px of all rows, positive downwards; it stays within half an item height after
     * each move.
     */
    private float offset;
    private float lastY;
    /**
     * Set on any move, so a tap without movement does not call the listener.
     */
    private boolean moved;
    private OnSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private final float minTextSize;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    /** Replaces the texts; the selection moves to the first one. */
    public void setData(List<String> items) {
        data.clear();
        data.addAll(items);
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (data.isEmpty()) {
            return;
        }
        selected = Math.max(0, Math.min(index, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Splits the view height into five rows: the selected one plus SIDE_ITEMS on each side.
        return getHeight() / (float) (SIDE_ITEMS * 2 + 1);
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // Leaves room for five rows, each twice the largest text size.
        return (int) (maxTextSize * 2 * (SIDE_ITEMS * 2 + 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Draws one extra row beyond each side, so a row sliding in during a drag is already
        // visible.
        for (int i = -SIDE_ITEMS - 1; i <= SIDE_ITEMS + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // Example: with 100 px rows, a row 150 px from the centre is at distance 0.5, giving
            // 15 sp text and alpha 165.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (SIDE_ITEMS + 1)));
            paint.setTextSize(maxTextSize - (maxTextSize - minTextSize) * distance);
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the mean of ascent and descent centres the glyphs vertically on y.
            canvas.drawText(data.get(index), x, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                moved = false;
                // Stops parents such as a scroll view from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                moved = true;
                float itemHeight = itemHeight();
                // Dragging down by an item shows the previous one, dragging up the next one.
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                // Clamping matters at the ends of the list, where the loops cannot step further
                // and the offset would otherwise keep growing.
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (moved && listener != null) {
                    listener.onSelect(selected, data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
