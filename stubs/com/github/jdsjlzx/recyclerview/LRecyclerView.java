package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Stand-in for LRecyclerView (com.github.jdsjlzx, not served): a RecyclerView that refreshes when
 * pulled down from its top (or when asked) and loads more when its last row comes into view,
 * showing a refresh header and a load-more footer through its LRecyclerViewAdapter. A refresh or
 * load runs until refreshComplete; a load that brings less than a page, or setNoMore, ends
 * loading. The progress styles name animations of the original's spinner set; the stand-in shows
 * the platform's spinner for each.
 */
public class LRecyclerView extends RecyclerView {
    private static final float DRAG_RATE = 0.5f;

    private final int refreshHeight;
    private final LinearLayout header;
    private final ImageView arrow;
    private final ProgressBar headerProgress;
    private final TextView headerHint;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerHint;
    private final Runnable loadMoreCheck = new Runnable() {
        @Override
        public void run() {
            checkLoadMore();
        }
    };

    private LRecyclerViewAdapter wrapper;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int rowsBeforeLoad;
    private float lastY = -1;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        refreshHeight = (int) (60 * density);
        header = row(context);
        arrow = new ImageView(context);
        header.addView(arrow);
        headerProgress = new ProgressBar(context);
        header.addView(headerProgress, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        headerHint = new TextView(context);
        header.addView(headerHint);
        footer = row(context);
        footerProgress = new ProgressBar(context);
        footer.addView(footerProgress, new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density)));
        footerHint = new TextView(context);
        footer.addView(footerHint);
        showHeader(0);
        showFooter();
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        return row;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapper = (LRecyclerViewAdapter) adapter;
            wrapper.setHeaderAndFooter(header, footer);
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        showFooter();
    }

    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    /**
     * Colours (resource ids) of the header's spinner, its text and its background.
     */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        paint(headerProgress, headerHint, header, indicatorColor, hintColor, backgroundColor);
    }

    /**
     * Colours (resource ids) of the footer's spinner, its text and its background.
     */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        paint(footerProgress, footerHint, footer, indicatorColor, hintColor, backgroundColor);
    }

    private void paint(ProgressBar progress, TextView hint, View background, int indicatorColor, int hintColor, int backgroundColor) {
        Context context = getContext();
        progress.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, indicatorColor)));
        hint.setTextColor(ContextCompat.getColor(context, hintColor));
        background.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
    }

    /**
     * Footer texts while loading and when there is no more. The app sets no handler for a failed
     * load, so the third text, offered to retry one, is never shown.
     */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
        showFooter();
    }

    /**
     * Starts a refresh as a pull would: the header shows it and the refresh listener is told.
     */
    public void refresh() {
        if (onRefreshListener == null) {
            return;
        }
        scrollToPosition(0);
        startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        loadingMore = false;
        noMore = false;
        showFooter();
        if (pullRefreshEnabled) {
            showHeader(refreshHeight);
        }
        onRefreshListener.onRefresh();
    }

    /**
     * Ends the refresh or load under way. Fewer rows than a page since it began mean no more.
     */
    public void refreshComplete(int pageSize) {
        int rows = wrapper == null ? 0 : wrapper.getDataCount();
        if (refreshing) {
            refreshing = false;
            noMore = rows < pageSize;
            showHeader(0);
        } else if (loadingMore) {
            loadingMore = false;
            noMore = rows - rowsBeforeLoad < pageSize;
        }
        showFooter();
        post(loadMoreCheck);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        showFooter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getRawY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pullRefreshEnabled || onRefreshListener == null || refreshing) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = lastY < 0 ? 0 : event.getRawY() - lastY;
                lastY = event.getRawY();
                int height = header.getLayoutParams().height;
                if (!canScrollVertically(-1) && (dy > 0 || height > 0)) {
                    showHeader(Math.max(0, height + (int) (dy * DRAG_RATE)));
                    if (header.getLayoutParams().height > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (header.getLayoutParams().height >= refreshHeight) {
                    startRefresh();
                } else {
                    showHeader(0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        removeCallbacks(loadMoreCheck);
        post(loadMoreCheck);
    }

    /**
     * Loads more once the last of the app's rows is in view, unless a refresh or load is under
     * way or there is no more.
     */
    private void checkLoadMore() {
        if (!loadMoreEnabled || onLoadMoreListener == null || wrapper == null || refreshing || loadingMore || noMore
                || wrapper.getDataCount() == 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= wrapper.getItemCount() - 2) {
            loadingMore = true;
            rowsBeforeLoad = wrapper.getDataCount();
            showFooter();
            onLoadMoreListener.onLoadMore();
        }
    }

    private void showHeader(int height) {
        boolean shown = refreshing && height > 0;
        headerProgress.setVisibility(shown ? VISIBLE : GONE);
        arrow.setVisibility(shown ? GONE : VISIBLE);
        arrow.setRotation(height >= refreshHeight ? 180 : 0);
        headerHint.setText(shown ? "正在刷新..." : height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    private void showFooter() {
        boolean shown = loadMoreEnabled && (loadingMore || noMore);
        footerProgress.setVisibility(loadingMore ? VISIBLE : GONE);
        footerHint.setText(loadingMore ? loadingHint : noMoreHint);
        footer.getLayoutParams().height = shown ? (int) (50 * getResources().getDisplayMetrics().density) : 0;
        footer.requestLayout();
    }
}
