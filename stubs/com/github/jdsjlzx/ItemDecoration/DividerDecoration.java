/*
 * Draws a band of one colour, as tall as the built height, under each adapter row, skipping the
 * header and footer positions of an LRecyclerViewAdapter. getItemOffsets reserves that height
 * below each row, and onDraw paints into it, starting leftPadding past the list's own left
 * padding.
 */
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * Stand-in for LRecyclerView's DividerDecoration (com.github.jdsjlzx, not served): a band of one
 * colour below each of the app's rows (not the refresh header or footer), indented on the left.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int leftPadding;
    private final Paint paint = new Paint();

    private DividerDecoration(int color, int height, int leftPadding) {
        this.height = height;
        this.leftPadding = leftPadding;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isRow(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isRow(child, parent)) {
                int top = child.getBottom() + (int) child.getTranslationY();
                canvas.drawRect(left, top, right, top + height, paint);
            }
        }
    }

    private static boolean isRow(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return !(adapter instanceof LRecyclerViewAdapter) || !((LRecyclerViewAdapter) adapter).isHeaderOrFooter(position);
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int height;
        private int leftPadding;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * @param resId a dimension resource
         */
        public Builder setHeight(int resId) {
            height = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        /**
         * @param resId a dimension resource
         */
        public Builder setLeftPadding(int resId) {
            leftPadding = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(color, height, leftPadding);
        }
    }
}
