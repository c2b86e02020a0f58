/*
 * Draws a header view above list items and pins a header at the top of a RecyclerView.
 * getItemOffsets reserves a gap above each item, onDraw paints the decoration view into each gap
 * that clears the top edge, and onDrawOver paints the decoration and stick views over the first
 * visible item, clipped so the next item pushes it up. Both drawing passes read measured heights,
 * so the views must be measured and laid out before the list draws.
 */
package com.nordebex.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

/**
 * 列表分组粘性布局
 */
public class StickDecoration extends RecyclerView.ItemDecoration {

    /**
     * Drawn both in each item's gap and at the pinned position, so its measured height sizes both.
     */
    private View decorationView;
    private View stickView;

    /**
     * One view serves as both the per-item header and the pinned header.
     */
    public StickDecoration(View decorationView) {
        this.decorationView = decorationView;
        this.stickView = decorationView;
    }

    public StickDecoration(View decorationView, View stickView) {
        this.decorationView = decorationView;
        this.stickView = stickView;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The adapter must already be set when offsets are asked for; with zero items no gap is
        // reserved.
        if (parent.getAdapter().getItemCount() <= 0) {
            return;
        }
        final int position = parent.getChildLayoutPosition(view);
        // Every item gets the same 200-pixel top inset whatever its position; the gap is not
        // derived from the decoration view's measured height.
        outRect.set(0, 200, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            int childCount = parent.getChildCount();
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(view);
                // When the list clips to its padding, the padding edge is the upper limit a header
                // may reach instead of zero.
                int paddingTop = parent.getClipToPadding() ? parent.getPaddingTop() : 0;
                int dHeight = decorationView.getMeasuredHeight();
                // 只有上方留得下装饰视图时才绘制
                if (view.getTop() - paddingTop - dHeight >= 0) {
                    Rect decorationRect = new Rect();
                    decorationRect.left = left;
                    decorationRect.right = right;
                    // The header band ends at the item's top, e.g. an item top of 350 and a header
                    // height of 120 give a band from 230 to 350.
                    decorationRect.top = view.getTop() - dHeight;
                    decorationRect.bottom = view.getTop();
                    // Save and restore keep the translation from shifting later drawing on the
                    // same canvas.
                    c.save();
                    c.translate(decorationRect.left, decorationRect.top);
                    decorationView.draw(c);
                    c.restore();
                }
            }

        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            // Only a LinearLayoutManager works here; any other layout manager fails the cast.
            LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
            int pos = lm.findFirstVisibleItemPosition();
            RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(pos);
            // When the first visible position has no bound holder, for instance during a layout
            // pass, nothing is pinned for this frame.
            if (holder == null) {
                return;
            }
            View firstView = holder.itemView;
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int top = parent.getClipToPadding() ? parent.getPaddingTop() : 0;
            // 悬停视图的高度不超过第一个可见条目的底部，以便被下一个分组顶上去
            final int bottom = Math.min(Math.max(decorationView.getMeasuredHeight(), stickView.getMeasuredHeight()), firstView.getBottom() - top);
            Rect decorationRect = new Rect();
            decorationRect.left = left;
            decorationRect.top = top;
            decorationRect.right = right;
            decorationRect.bottom = top + bottom;
            c.save();
            // Clipping cuts off the lower part of the header instead of scaling it, so it appears
            // to slide out of view.
            c.clipRect(left, top, right, top + bottom);
            c.translate(left, top);
            decorationView.draw(c);
            // The stick view is drawn after the decoration and lies on top of it; with the
            // one-argument constructor the same view is drawn twice.
            stickView.draw(c);
            c.restore();
        }
    }
}
