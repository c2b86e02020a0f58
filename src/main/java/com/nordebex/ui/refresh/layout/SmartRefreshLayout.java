/*
 * Extends the swipe-to-refresh container with a load-more trigger and two status views. A pull or
 * autoRefresh switches the header to refreshing and calls the refresh listener; the caller ends it
 * with finishRefresh. A scroll listener on the first RecyclerView found in the view tree calls
 * loadMore at the bottom, which sets loading and calls the load-more listener; finishLoadMore
 * clears it. The loading and noMoreData flags, shared by loadMore, finishLoadMore and
 * setNoMoreData, decide whether another load may start and what the footer shows.
 */
package com.nordebex.ui.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordebex.ui.refresh.footer.ClassicsFooter;
import com.nordebex.ui.refresh.header.ClassicsHeader;
import com.nordebex.ui.refresh.layout.api.RefreshLayout;



/**
 * Pull-to-refresh and load-more around one list (a RecyclerView child, directly or deeper).
 * AndroidX's SwipeRefreshLayout does the pulling and shows its spinner; the header and footer
 * (when set) are told the state. Loading more starts when the list is scrolled to its end, once per end,
 * until finishLoadMore; setNoMoreData(true) stops it.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private com.nordebex.ui.refresh.layout.listener.OnRefreshListener refreshListener;
    private com.nordebex.ui.refresh.layout.listener.OnLoadMoreListener loadMoreListener;
    /**
     * Set by loadMore and cleared only by finishLoadMore; while it is set, further end-of-list
     * scrolls start nothing.
     */
    private boolean loading;
    private boolean noMoreData;
    /**
     * The RecyclerView currently carrying endWatcher, kept so the listener can be detached when
     * another list is found.
     */
    private RecyclerView list;

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls (dy > 0) that leave the list unable to scroll further down
            // count.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pulling stays off until a refresh listener is set; setOnRefreshListener turns it on.
        setEnabled(false);
        // Registers a bridge on the base class that forwards each pull to the header and to
        // refreshListener, which is read at pull time.
        super.setOnRefreshListener(() -> {
            if (header != null) header.onStateChanged(true);
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        this.header = header;
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        this.footer = footer;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(com.nordebex.ui.refresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
        setEnabled(listener != null);
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(com.nordebex.ui.refresh.layout.listener.OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        watchList();
        return this;
    }

    /** Starts a refresh now, as a pull would. */
    public boolean autoRefresh() {
        if (refreshListener == null) {
            return false;
        }
        setRefreshing(true);
        if (header != null) header.onStateChanged(true);
        refreshListener.onRefresh(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        if (header != null) header.onStateChanged(false);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) footer.onStateChanged(false, noMoreData);
        return this;
    }

    /** After true, reaching the end loads no more (the footer says so) until set back. */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.onStateChanged(loading, noMoreData);
        return this;
    }

    private void loadMore() {
        // Refusing while a refresh runs keeps a load from overlapping a refresh.
        if (loading || noMoreData || loadMoreListener == null || isRefreshing()) {
            return;
        }
        loading = true;
        if (footer != null) footer.onStateChanged(true, false);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchList();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Searches again on each added child, since the list may arrive after inflation.
        watchList();
    }

    private void watchList() {
        RecyclerView found = findList(this);
        // Re-attaching only when a different list is found avoids registering endWatcher twice on
        // the same list.
        if (found != null && found != list) {
            if (list != null) list.removeOnScrollListener(endWatcher);
            list = found;
            list.addOnScrollListener(endWatcher);
        }
    }

    /**
     * Depth-first search, children in index order; the first RecyclerView reached wins.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
