package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout, not served): a layout whose
 * content, pulled down from its top, drags the header in after it; released past the header's
 * height it refreshes until finishRefresh. The header hears each move and state change.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, RefreshKernel {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    private final int touchSlop;
    private RefreshHeader header;
    private boolean headerInitialized;
    private OnRefreshListener onRefreshListener;
    private RefreshState state = RefreshState.None;
    private int offset;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        headerInitialized = false;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Ends a refresh: the header finishes, and after the delay it asks for the header closes.
     */
    public void finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return;
        }
        int delay = header.onFinish(this, true);
        setState(RefreshState.RefreshFinish);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                moveTo(0, false);
                setState(RefreshState.None);
            }
        }, delay);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header != null) {
            int height = headerHeight();
            header.getView().setTranslationY(offset - height);
            if (!headerInitialized && height > 0) {
                headerInitialized = true;
                header.onInitialized(this, height, maxDrag());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = startsPull(event);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (header == null || state == RefreshState.Refreshing || state == RefreshState.RefreshFinish) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsPull(event);
                }
                if (dragging) {
                    int pulled = (int) ((event.getY() - downY) * DRAG_RATE);
                    moveTo(Math.max(0, Math.min(maxDrag(), pulled)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startsPull(MotionEvent event) {
        View content = content();
        return header != null && state == RefreshState.None && event.getY() - downY > touchSlop
                && (content == null || !content.canScrollVertically(-1));
    }

    private void release() {
        int height = headerHeight();
        if (state == RefreshState.ReleaseToRefresh) {
            header.onReleased(this, height, maxDrag());
            moveTo(height, false);
            setState(RefreshState.Refreshing);
            header.onStartAnimator(this, height, maxDrag());
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        } else {
            moveTo(0, false);
            setState(RefreshState.None);
        }
    }

    private void moveTo(int value, boolean isDragging) {
        offset = value;
        int height = headerHeight();
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.getView().setTranslationY(offset - height);
        header.onMoving(isDragging, height > 0 ? offset / (float) height : 0f, offset, height, maxDrag());
        if (isDragging) {
            setState(offset >= height && height > 0 ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        }
    }

    private void setState(RefreshState newState) {
        if (newState != state) {
            RefreshState oldState = state;
            state = newState;
            header.onStateChanged(this, oldState, newState);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return child;
            }
        }
        return null;
    }

    private int headerHeight() {
        return header.getView().getMeasuredHeight();
    }

    private int maxDrag() {
        return (int) (headerHeight() * MAX_DRAG_RATE);
    }
}
