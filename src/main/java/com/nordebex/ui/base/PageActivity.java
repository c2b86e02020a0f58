/*
 * Base list screen with pull-to-refresh and paging. onCreate takes the binding from initView,
 * requires views ref_view and rev_view, then calls onCreated, where a subclass is expected to call
 * setAdapter, the listener and decoration setters, and then build. Page results come back through
 * setListData: page 1 replaces the list, later pages append, and the stored total pages decide
 * whether load more asks for more. setAdapter must come before setListData, since it creates the
 * datas list.
 */
package com.nordebex.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordebex.ui.R;
import com.nordebex.ui.adapter.BaseQuickAdapter;
import com.nordebex.ui.refresh.footer.ClassicsFooter;
import com.nordebex.ui.refresh.header.ClassicsHeader;
import com.nordebex.ui.refresh.layout.SmartRefreshLayout;
import com.nordebex.ui.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public abstract class PageActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refLayout;
    private BaseQuickAdapter adapter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView.ItemDecoration decoration;
    /**
     * Mirrors what was passed to setListData; it is null until setAdapter runs.
     */
    private List datas;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public abstract void onCreated();

    public abstract ViewBinding initView();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewBinding binding = this.initView();
        setContentView(binding.getRoot());

        // A layout without either id fails here, before onCreated runs.
        refLayout = binding.getRoot().findViewById(R.id.ref_view);
        if (refLayout == null)
            throw new UnsupportedOperationException("配置id错误");

        recyclerView = binding.getRoot().findViewById(R.id.rev_view);
        if (recyclerView == null)
            throw new UnsupportedOperationException("配置id错误");

        onCreated();
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts with an empty mirror list.
        datas = new ArrayList<>();
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setDecoration(RecyclerView.ItemDecoration decoration) {
        this.decoration = decoration;
    }


    /**
     * Header and footer are only set up for listeners set before this call; it throws if no
     * adapter was set.
     */
    public void build() {
        if (adapter == null)
            throw new UnsupportedOperationException("请先设置adapter");
        if (refreshListener != null) {
            refLayout.setRefreshHeader(new ClassicsHeader(this));
            refLayout.setOnRefreshListener(refreshLayout -> refreshListener.onRefresh());
        }
        if (loadMoreListener != null) {
            refLayout.setRefreshFooter(new ClassicsFooter(this));
            // Example: after setListData(2, list, 3) the page is 2 < 3, so onLoadMore runs; after
            // page 3 the footer shows no more data.
            refLayout.setOnLoadMoreListener(refreshLayout -> {
                // More is requested only while mCurrentPage is below the last total_pages
                // value; otherwise the footer shows no more data.
                if (mCurrentPage < TOTAL_COUNTER) {
                    loadMoreListener.onLoadMore();
                } else {
                    refLayout.setNoMoreData(true);
                }
            });
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (decoration != null)
            recyclerView.addItemDecoration(decoration);
    }

    /**
     * Item count of this PageActivity instance.
     */
    private int mCurrentCounter = 0;
    /**
     * TOTAL_COUNTER holds total pages, not items; mCurrentPage is the last page passed to
     * setListData.
     */
    private int TOTAL_COUNTER = 0;
    private int mCurrentPage = 0;

    private void addItems(List newData) {
        // Ends the load-more animation before appending the page.
        refLayout.finishLoadMore();
        adapter.addData(newData);
        mCurrentCounter += newData.size();
    }

    public void setLoadErr() {
        adapter.setEmptyView(EmptyView.getErrorView(this));
    }

    private void setItems(List newData) {
        // Ends the refresh animation before the adapter list is replaced.
        refLayout.finishRefresh();
        adapter.setList(newData);
        mCurrentCounter = newData.size();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: setListData(1, [], 5) clears datas, sets an empty list and shows the empty view;
     * setListData(2, [a, b], 5) appends two items to the adapter and datas.
     */
    public void setListData(int page, List list, int total_pages) {
        TOTAL_COUNTER = total_pages;
        mCurrentPage = page;
        if (page == 1) {  //第一次加载  刷新
            datas.clear();
            setItems(list);
            // The empty view is only set for an empty first page; an empty later page just appends
            // nothing.
            if (list.size() <= 0) {
                adapter.setEmptyView(EmptyView.getmEmptyView(this));
            }
        } else {//加载更多
            addItems(list);  //设置加载更多的数据
        }
        // Runs for both branches, so datas holds every item shown since the last page 1.
        datas.addAll(list);
        notifyDataSetChanged();

    }

    public List getDatas() {
        // Returns the live list, not a copy.
        return datas;
    }


}
