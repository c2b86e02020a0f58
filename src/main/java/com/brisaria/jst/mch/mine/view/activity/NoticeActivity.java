/*
 * Shows a paged, pull-to-refresh list of notices that can be narrowed to one notice type through a
 * popup. Pull-down and pull-up gestures on the refresh layout ask the presenter for data. The
 * activity supplies the request parameters through the NoticeListView getters below and receives
 * results through onNoticesLoaded or onLoadFailed. pageNo, totalRows and loadedCount hold the
 * paging state these callbacks share: a refresh resets pageNo to 0, getNextPage pre-increments it,
 * and each response overwrites it with the page number the response carries.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.http.model.ListData;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.refresh.footer.ClassicsFooter;
import com.nordebex.ui.refresh.header.ClassicsHeader;
import com.nordebex.ui.refresh.layout.api.RefreshLayout;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.EmptyView;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.mine.model.bean.Notice;

import java.util.ArrayList;
import java.util.List;

import com.brisaria.jst.mch.databinding.ActivityNoticeBinding;
import com.brisaria.jst.mch.mine.view.adapter.NoticeAdapter;
import com.brisaria.jst.mch.mine.view.activity.i.NoticeListView;
import com.brisaria.jst.mch.mine.presenter.NoticePresenter;
import com.brisaria.jst.mch.mine.view.dialog.NoticeTypePopup;

@Route(path = "/jst/mch/notice")
public class NoticeActivity extends BaseActivity
        implements NoticeListView {

    private ActivityNoticeBinding binding;
    /**
     * Created in initTitleBarAndFilter; its selection callback passes the chosen type to
     * applyFilter.
     */
    private NoticeTypePopup filterPopup;
    /**
     * 消息列表适配器
     */
    private NoticeAdapter mAdapter;
    /**
     * 每页记录数
     */
    private static final String PAGE_SIZE = "20";
    /**
     * 消息集合
     */
    private List<Notice> notices = new ArrayList<>();
    /**
     * 分页显示时，当前已加载的记录数
     */
    private static int loadedCount;
    /**
     * 当前页
     */
    private int pageNo = 0;
    /**
     * 总记录数
     */
    private int totalRows;
    /**
     * 消息筛选类型
     * 0：全部类型
     * 1：即头条
     * 2：系统消息
     */
    private int filterType = 0;
    /**
     * Created in onCreate before any refresh can fire, since both refresh callbacks call it.
     */
    private NoticePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setStatusBarLightMode(this);
        // The title bar and filter popup are wired before the presenter and list are set up.
        initTitleBarAndFilter();
        // The presenter must exist before the refresh listeners are registered and before
        // onStart's autoRefresh triggers a request.
        this.initPresenter();
        initRefreshLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so returning from another screen reloads
        // the list from the first page.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 刷新加载数据
     *
     * @param refreshLayout 刷新控件
     */
    private void refreshNotices(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the next getNextPage call return "1", so the request asks for the
        // first page.
        this.pageNo = 0;
        presenter.getNotices();
    }

    /**
     * 加载更多数据
     *
     * @param refreshLayout 刷新控件
     */
    private void loadMoreNotices(RefreshLayout refreshLayout) {
        // loadedCount is static, so its value is shared by every instance of this activity. With
        // totalRows 45 and 20 per page it reads 20, then 40, and both still request more. At 45
        // the footer switches to its no-more-data state instead.
        if (NoticeActivity.loadedCount < this.totalRows) {
            presenter.getNotices();
        } else {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * 更新消息列表
     *
     * @param filterType 消息筛选类型
     */
    private void applyFilter(int filterType) {
        this.filterType = filterType;
        // A value other than 0, 1 or 2 leaves the label text as it was.
        switch (this.filterType) {
            case 0:
                binding.noticeType.setText("全部");
                break;
            case 1:
                binding.noticeType.setText("即头条");
                break;
            case 2:
                binding.noticeType.setText("系统消息");
                break;
        }
        // Reloads from the first page through the refresh listener, so the list matches the new
        // filter.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 显示消息类型筛选菜单
     *
     * @param v 被点击的控件
     */
    private void toggleFilterPopup(View v) {
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            filterPopup.show(v);
        }
    }

    /**
     * 分页显示数据
     */
    private void addItems(List<Notice> data) {
        // Ends the footer's loading state before adding the page, then grows loadedCount by the
        // page's size.
        binding.refreshLayout.finishLoadMore();
        mAdapter.addData(data);
        NoticeActivity.loadedCount += data.size();
    }

    /**
     * 显示数据
     */
    private void setItems(List<Notice> data) {
        binding.refreshLayout.finishRefresh();
        mAdapter.setList(data);
        // A fresh first page resets the count to its own size rather than adding to it.
        NoticeActivity.loadedCount = data.size();
    }

    /**
     * 初始化RecyclerView及RefreshLayout
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //底部加载布局
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新，加载更多
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> this.refreshNotices(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> this.loadMoreNotices(refreshLayout));

        this.mAdapter = new NoticeAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is empty until the first response reaches onNoticesLoaded.
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBarAndFilter() {
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                OnTitleBarListener.super.onTitleClick(titleBar);
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                OnTitleBarListener.super.onRightClick(titleBar);
            }
        });

        //显示消息类型筛选菜单
        this.filterPopup = new NoticeTypePopup(this, v -> applyFilter(v));
        // Tapping the type label opens the popup, and tapping it again while it is showing closes
        // it.
        binding.noticeType.setOnClickListener(v -> toggleFilterPopup(v));
    }

    @Override
    public void onNoticesLoaded(ListData<Notice> data) {
        // pageNo is taken from the response, so the server's page number replaces whatever
        // getNextPage produced.
        pageNo = data.getPageNo();
        totalRows = data.getRowsCount();
        List<Notice> noticeList = data.getList();
        // Page 1 is treated as a fresh load: notices is cleared, the adapter's list is replaced,
        // and an empty view is set when no items came back. Any other page is appended.
        if (pageNo == 1) {
            this.notices.clear();
            setItems(noticeList);
            if (noticeList.size() <= 0) {
                mAdapter.setEmptyView(EmptyView.getmEmptyView(this));
            }
        } else {
            addItems(noticeList);
        }
        // notices keeps every loaded item alongside the adapter's own copy.
        notices.addAll(noticeList);
        notifyDataSetChanged();
    }

    @Override
    public String getSourceApp() {
        return "MCH_APP";
    }

    @Override
    public String getPageSize() {
        return NoticeActivity.PAGE_SIZE;
    }

    @Override
    public String getFilterType() {
        // 0 maps to null, meaning all types; 1 maps to "1"; any other value maps to "2".
        if (this.filterType == 0) {
            return null;
        } else if (this.filterType == 1) {
            return "1";
        } else {
            return "2";
        }
    }

    @Override
    public String getNextPage() {
        // Pre-increments, so from 0 it returns "1" and leaves pageNo at 1.
        return String.valueOf(++pageNo);
    }

    @Override
    public void onLoadFailed() {
        // The error view is shown only when the first page fails; a failed later page keeps the
        // items already shown.
        if (pageNo == 1) {
            mAdapter.setEmptyView(EmptyView.getErrorView(this));
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Steps pageNo back to undo the increment from getNextPage, so a retry asks for the same
        // page number again.
        pageNo--;
    }

    private void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    private void initPresenter() {
        this.presenter = new NoticePresenter(this);
    }
}
