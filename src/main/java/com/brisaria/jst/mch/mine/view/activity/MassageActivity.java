/*
 * Shows a paged, pull-to-refresh list of MCH_APP notices that can be filtered by label through a
 * popup picker in the header. Refresh and load-more both ask NoticePresenter for notices. The
 * activity exposes the page number, page size, type and label through its IMassage methods and
 * takes the results in getNoticeSuccess or getNoticeFail. The fields page and mCurrentCounter
 * carry the paging state between these calls: a refresh resets page to 0, each getPageNo call
 * pre-increments it, and a successful response overwrites it with the page number it reports.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.vary.VaryViewHelper;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.mine.model.bean.Notice;
import com.brisaria.jst.mch.mine.presenter.NoticePresenter;
import com.brisaria.jst.mch.mine.view.activity.i.IMassage;
import com.brisaria.jst.mch.mine.view.adapter.MassageAdapter;
import com.brisaria.jst.mch.mine.view.dialog.MassageDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jst/mch/massage")
public class MassageActivity extends BaseActivity implements IMassage {

    @BindView(R.id.massage_head_right_tv)
    TextView massageHeadRightTv;
    @BindView(R.id.massage_head)
    HeadView massageHead;
    @BindView(R.id.massage_lrev)
    LRecyclerView massageLrev;
    private MassageDialog massageTypePop;
    private LRecyclerViewAdapter adapter;
    private MassageAdapter massageAdapter;
    private static final int PageSize = 20;
    /**
     * Number of notices currently in the adapter, compared against TOTAL_COUNTER to decide whether
     * load-more fetches again. Because it is static, its value is shared by every instance of this
     * activity.
     */
    private static int mCurrentCounter = 0;
    /**
     * Total row count reported by the last successful response.
     */
    private int TOTAL_COUNTER;
    private VaryViewHelper helper;
    private List<Notice> notices = new ArrayList<>();
    /**
     * Last page requested or loaded; 0 means the next getPageNo call yields page 1.
     */
    private int page = 0;
    private NoticePresenter presenter;
    /**
     * Popup position the user picked, translated into the request label by getNoticeLabel.
     */
    private int label = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massage);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initPresenter();
        initLRev();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from the first page each time the screen becomes visible, including on return
        // from another screen.
        massageLrev.refresh();
    }

    private void initPresenter() {
        presenter = new NoticePresenter(this);
    }

    private void initView() {
        helper = new VaryViewHelper.Builder().build(this);
        massageHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setUI();
        massageTypePop = new MassageDialog(this, new MassageDialog.OnClickListener() {
            @Override
            public void selectType(int pos) {
                // Only positions 0 to 2 change the header text, but any position is stored and
                // triggers a reload.
                label = pos;
                switch (pos) {
                    case 0:
                        massageHeadRightTv.setText("全部");
                        break;
                    case 1:
                        massageHeadRightTv.setText("即头条");
                        break;
                    case 2:
                        massageHeadRightTv.setText("系统消息");
                        break;
                }
                massageLrev.refresh();
            }
        });
    }

    private void initLRev() {
        massageAdapter = new MassageAdapter(this);
        adapter = new LRecyclerViewAdapter(massageAdapter);
        massageLrev.setLayoutManager(new LinearLayoutManager(this));
        massageLrev.setAdapter(adapter);
        massageLrev.setLoadingMoreProgressStyle(22);
        massageLrev.setPullRefreshEnabled(true);
        massageLrev.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before fetching so that the pre-increment in getPageNo requests page 1.
                page = 0;
                presenter.getNotice();
            }
        });
        massageLrev.setLoadMoreEnabled(true);
        massageLrev.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with 45 rows in total and two pages of 20 loaded, 40 < 45, so a third
                // page is fetched. After it loads, 45 is not below 45, and the footer switches to
                // no-more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    presenter.getNotice();
                } else {
                    //the end
                    massageLrev.setNoMore(true);
                }
            }
        });
        massageLrev.setHeaderViewColor(R.color.colorPrimary, R.color.gray33, R.color.transparent);
        massageLrev.setFooterViewColor(R.color.colorPrimary, R.color.gray33, R.color.transparent);
        massageLrev.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the adapter's contents and restarts the loaded count at this page's size; addItems
     * below appends instead and adds to the count.
     */
    private void setItems(List<Notice> item) {
        massageAdapter.setDataList(item);
        mCurrentCounter = item.size();
    }

    private void addItems(List<Notice> item) {
        massageAdapter.addAll(item);
        mCurrentCounter = mCurrentCounter + item.size();
    }

    @OnClick(R.id.massage_head_right_ll)
    public void massageHeadRightLl(View view) {
        if (massageTypePop.isShowing()) {
            massageTypePop.dismiss();
        } else {
            massageTypePop.show(view);
        }
    }

    @Override
    public int getPageNo() {
        // Pre-increment: returns the next page and records it as the current one, so calling it
        // twice skips a page.
        return ++page;
    }

    @Override
    public String getNoticeType() {
        return "MCH_APP";
    }

    @Override
    public String getNoticeLabel() {
        // Position 0 maps to null (no label filter), 1 maps to "1", and every other position, such
        // as 2, maps to "2".
        String retVal = null;
        switch (label) {
            case 0:
                retVal = null;
                break;
            case 1:
                retVal = "1";
                break;
            default:
                retVal = "2";
                break;
        }
        return retVal;
    }

    @Override
    public void getNoticeSuccess(ListData<Notice> items) {
        page = items.getPageNo();
        TOTAL_COUNTER = items.getRowsCount();
        List<Notice> noticeList = items.getList();
        // A first page replaces the list or, when it is empty, shows the empty view without
        // touching the adapter. Later pages are appended.
        if (page == 1) {
            notices.clear();
            if (noticeList.size() > 0) {
                helper.showDataView();
                setItems(noticeList);
            } else {
                helper.showEmptyView();
            }
        } else {
            addItems(noticeList);
        }
        notices.addAll(noticeList);
        // Ends the refresh or load-more animation, passing the page size.
        massageLrev.refreshComplete(PageSize);
        notifyDataSetChanged();
    }

    @Override
    public void getNoticeFail() {
        // Only a failed first page switches to the no-network view; a failed later page keeps the
        // items already shown.
        if (page == 1) {
            helper.showNoNteworkView();
        }
        // Undoes the increment from getPageNo so a retry asks for the same page. For example,
        // failing on page 3 sets page back to 2, and the next call returns 3 again.
        page--;
        massageLrev.refreshComplete(PageSize);
    }

    @Override
    public int getPageSize() {
        return PageSize;
    }

    @Override
    public View getVaryView() {
        return massageLrev;
    }

    @Override
    public void reGetData() {
        super.reGetData();
        // The retry reloads from page 1 through the refresh listener.
        massageLrev.refresh();
    }
}
