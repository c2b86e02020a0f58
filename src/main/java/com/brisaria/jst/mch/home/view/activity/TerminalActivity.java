/*
 * Shows a paged list of terminals with pull-to-refresh and load-more, and lets the user add a
 * terminal by a serial number typed or scanned in a dialog. The activity is the ITerminal view for
 * TerminalPresenter: it supplies the page number, page size and serial number, and the presenter
 * reports back through the success and failure callbacks. The page counter and the item counter
 * are shared state that these callbacks and the list listeners keep in step.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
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
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.Terminal;
import com.brisaria.jst.mch.home.presenter.TerminalPresenter;
import com.brisaria.jst.mch.home.view.activity.i.ITerminal;
import com.brisaria.jst.mch.home.view.adapter.TerminalAdapter;
import com.brisaria.jst.mch.home.view.dialog.AddTerminalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so other screens can open it by route rather than by
 * class.
 */
@Route(path = "/jst/mch/terminal", extras = 10000)
public class TerminalActivity extends BaseActivity implements ITerminal {
    @BindView(R.id.terminal_head)
    HeadView terminalHead;
    @BindView(R.id.terminal_lrev)
    LRecyclerView terminalLrev;
    private LRecyclerViewAdapter adapter;
    private TerminalAdapter terminalAdapter;
    /**
     * Last page requested or received; 0 means nothing is loaded yet, and getPageNo pre-increments
     * it so the next request asks for page 1.
     */
    private int page = 0;
    /**
     * Copy of every terminal loaded since the last first-page response; it is cleared when page 1
     * arrives and appended to on each success.
     */
    private List<Terminal> terminals = new ArrayList<>();

    /**
     * Number of rows now in the adapter, compared with TOTAL_COUNTER to decide whether load-more
     * fetches again. It is static, so all instances of this activity share it; setItems resets it
     * whenever page 1 arrives.
     */
    private static int mCurrentCounter = 0;
    /**
     * Rows per page, given to the presenter through getPageSize and to refreshComplete so the list
     * knows how many rows a full page holds.
     */
    private static final int PageSize = 20;

    private TerminalPresenter presenter;

    /**
     * Total row count reported by the server in the latest list response.
     */
    private int TOTAL_COUNTER;

    private VaryViewHelper helper;
    private AddTerminalDialog dialog;
    /**
     * Serial number last confirmed in the add dialog, read back by the presenter through
     * getDeviceSn.
     */
    private String sncod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initLRev();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the refresh path each time the screen becomes visible, including on return from
        // the code scanner, so the list always restarts at page 1.
        terminalLrev.refresh();
    }

    private void initPresenter() {
        presenter = new TerminalPresenter(this);
    }

    private void initView() {
        helper = new VaryViewHelper.Builder().build(this);
        terminalHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TerminalActivity.this.finish();
            }
        }).setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap and kept in the field so that
                // onActivityResult and addTerminalSuccess reach the one on screen.
                dialog = new AddTerminalDialog(TerminalActivity.this,
                        R.style.dialog, new AddTerminalDialog.OnCloseListener() {
                    @Override
                    public void onClick(String sncode) {
                        // addTerminal takes no argument, and the serial reaches the presenter only
                        // through getDeviceSn, so it must be stored before the call.
                        sncod = sncode;
                        presenter.addTerminal();
                    }

                    @Override
                    public void codeScan() {
                        Intent intent = new Intent(TerminalActivity.this, CodeScanActivity.class);
                        // Request code 1000 ties the scan result back to this dialog in
                        // onActivityResult.
                        startActivityForResult(intent, 1000);
                    }
                });
                dialog.show();
            }
        }).setUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when both the request code and the result code are 1000 and it
        // carries data. The scanned serial is then written into the current dialog, and nothing
        // happens if no dialog was ever created.
        if (requestCode == 1000 && resultCode == 1000 && data != null) {
            String stringExtra = data.getStringExtra("sncode");
            if (dialog != null) {
                dialog.setsnCode(stringExtra);
            }
        }

    }

    private void initLRev() {
        terminalAdapter = new TerminalAdapter(this);
        // The LRecyclerViewAdapter wraps the terminal adapter to add the refresh header and
        // load-more footer. Item data goes to terminalAdapter, while change notifications go to
        // the wrapper.
        adapter = new LRecyclerViewAdapter(terminalAdapter);
        terminalLrev.setLayoutManager(new LinearLayoutManager(this));
        terminalLrev.setAdapter(adapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setColor(getResources().getColor(R.color.transparent))
                .setHeight(R.dimen.dp_10)
                .build();

        terminalLrev.addItemDecoration(divider);
        terminalLrev.setRefreshProgressStyle(22);
        terminalLrev.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        terminalLrev.setLoadingMoreProgressStyle(22);

        terminalLrev.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset so the next getPageNo returns 1 and the response replaces the list.
                page = 0;
                presenter.getTerminalList();
            }
        });
        terminalLrev.setLoadMoreEnabled(true);
        terminalLrev.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with 45 rows and pages of 20: the counter goes 20, 40, 45, and at 45 the
                // footer switches to the no-more state instead of fetching again.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    presenter.getTerminalList();
                } else {
                    terminalLrev.setNoMore(true);
                }
            }
        });

        terminalLrev.setHeaderViewColor(R.color.colorPrimary, R.color.gray33, R.color.transparent);
        terminalLrev.setFooterViewColor(R.color.colorPrimary, R.color.gray33, R.color.transparent);
        // Footer texts for the loading, all-loaded and network-error states.
        terminalLrev.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    private void setItems(List<Terminal> terminallist) {
        terminalAdapter.setDataList(terminallist);
        // Replaces the count rather than adding to it, since a first page replaces the adapter's
        // rows.
        mCurrentCounter = terminallist.size();
    }

    private void addItems(List<Terminal> terminallist) {
        terminalAdapter.addAll(terminallist);
        mCurrentCounter += terminallist.size();
    }

    @Override
    public int getPageNo() {
        // Pre-increments: after a reset to 0 it returns 1, and each call moves page forward by
        // one. getTerminalListFail undoes that step on error.
        return ++page;
    }

    @Override
    public String getDeviceSn() {
        return sncod;
    }

    @Override
    public void getTerminalListSuccess(ListData<Terminal> data) {
        // The page number in the response overrides the local counter, so the page-1 branch
        // follows what the server returned.
        page = data.getPageNo();
        TOTAL_COUNTER = data.getRowsCount();
        List<Terminal> terminallist = data.getList();
        if (page == 1) {
            terminals.clear();
            // An empty first page shows the empty view and does not call setItems.
            if (terminallist.size() <= 0) {
                helper.showEmptyView();
            } else {
                helper.showDataView();
                setItems(terminallist);
            }
        } else {
            addItems(terminallist);
        }
        terminals.addAll(terminallist);

        // Ends the refresh or load-more animation for first and later pages alike.
        terminalLrev.refreshComplete(PageSize);

        notifyDataSetChanged();
    }

    @Override
    public void getTerminalListFail() {
        // Checked before the decrement, so the no-network view appears only when the failed
        // request was for page 1.
        if (page == 1) {
            helper.showNoNteworkView();
        }
        // Steps back so that the next load-more asks for the failed page again.
        page--;
        terminalLrev.refreshComplete(PageSize);
    }

    @Override
    public void addTerminalSuccess() {
        PromptToast.makeText(TerminalActivity.this,"添加成功",true).show();
        dialog.dismiss();
        // Reloads from page 1 so the new terminal appears in the list.
        terminalLrev.refresh();
    }

    @Override
    public void addTerminalFail() {
        PromptToast.makeText(TerminalActivity.this,"添加失败",false).show();

    }

    @Override
    public View getVaryView() {
        return terminalLrev;
    }

    @Override
    public void reGetData() {
        // Retry entry point: it restarts from page 1, just as onRefresh does.
        page = 0;
        presenter.getTerminalList();
    }

    @Override
    public int getPageSize() {
        return PageSize;
    }


}
