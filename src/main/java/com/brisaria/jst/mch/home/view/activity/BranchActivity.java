/*
 * Lists bank branches loaded by BranchPresenter, lets the user filter them by bank name, and hands
 * back the branch that is tapped. onCreate injects bankCode and cityCode, wires the search box,
 * then creates the presenter and calls loadBranches. The results arrive through showBranches, or
 * showError on failure, and getBankCode and getCityCode expose the injected codes through
 * BranchView. Filtering reads branchList, the last list delivered, and replaces only the adapter's
 * contents. A tapped branch is posted on the default EventBus and the screen closes. The title
 * bar's right button opens the edit-branch route.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.base.ViewManager;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.utils.Utils;
import com.nordebex.ui.widget.EmptyView;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.mine.model.bean.Branch;

import java.util.ArrayList;
import java.util.List;

import com.brisaria.jst.mch.databinding.ActivityBranchBinding;
import com.brisaria.jst.mch.home.view.adapter.BranchAdapter;
import com.brisaria.jst.mch.home.presenter.BranchPresenter;
import com.brisaria.jst.mch.home.view.activity.i.BranchView;
import com.brisaria.jst.mch.common.utils.SearchBinder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.utils.TitleBarHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * 搜索
 */
@Route(path = "/jst/mch/branch")
public class BranchActivity extends BaseActivity implements BranchView {

    private ActivityBranchBinding binding;

    @Autowired(name = "bankCode")
    protected String bankCode;

    @Autowired(name = "cityCode")
    protected String cityCode;

    private BranchPresenter presenter;
    private BranchAdapter adapter;
    /**
     * Holds the latest list passed to showBranches and is the source for every filter pass.
     * Filtering never modifies it.
     */
    private List<Branch> branchList = new ArrayList<>();

    /**
     * An empty query shows the full list. Otherwise only branches whose bank name contains the
     * query are kept, case-sensitively. Does nothing until an adapter has been created.
     */
    private void filterBranches(String search) {
        // Before showBranches or showError has created an adapter, typing has no effect and the
        // query is not reapplied later.
        if (adapter == null) {
            return;
        }
        List<Branch> list = new ArrayList<>();
        if (TextUtils.isEmpty(search)) {
            // An empty query reuses the same list object rather than a copy.
            list = branchList;
        } else {
            for (Branch branch : branchList) {
                // For bank names "City Bank" and "Bay Bank", the query "Bay" keeps only "Bay
                // Bank", while "bay" keeps neither.
                if (branch.getBankName().contains(search)) {
                    list.add(branch);
                }
            }
        }
        adapter.setList(list);
        if (list == null || list.size() <= 0) {
            adapter.setEmptyView(EmptyView.getmEmptyView(this));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 触发事件初始化
     */
    private void initEvents() {

        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // The right button opens the edit-branch route instead of going through
                // TitleBarHelper.
                ARouter.getInstance().build("/jst/mch/edit_branch").navigation();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                TitleBarHelper.handleTitleClick(this, titleBar);
            }
        });

        // Both this binding and the keyboard search action call filterBranches with the search
        // box's text.
        SearchBinder.bind(binding.searchEdit, this::filterBranches);

        binding.searchEdit.setOnEditorActionListener(this::onSearchAction);

    }

    private void onBranchSelected(Branch branch) {
        // The chosen branch is delivered on the bus. No activity result is set.
        EventBus.getDefault().post(branch);
        finish();
    }

    /**
     * 搜索框回调
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Utils.hideInput(this);
            filterBranches(binding.searchEdit.getText().toString());
            return true;
        }
        // Returning false for other actions leaves them to default handling.
        return false;
    }

    /**
     * 数据初始化
     */
    @Override
    public void showBranches(List<Branch> branches) {

        branchList = branches;

        // A new adapter is built on each call, with onBranchSelected as its click handler. Any
        // current search text is not reapplied, so the full list is shown.
        adapter = new BranchAdapter(this::onBranchSelected);

        adapter.setList(branches);

        if (branches == null || branches.size() <= 0) {
            adapter.setEmptyView(EmptyView.getmEmptyView(this));
        }

        // The layout manager and adapter are attached here. This is why showError attaches them
        // only when no list has arrived yet.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 入口
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBranchBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        StatusBarHelper.setStatusBarLightMode(this);
        ViewManager.getInstance().addAct(this);

        // Injection must precede initPresenter and loadBranches, so that getBankCode and
        // getCityCode return the extras.
        ARouter.getInstance().inject(this);

        initEvents();

        initPresenter();

        // Runs last, after the presenter exists and the codes are injected.
        presenter.loadBranches();
    }

    private void initPresenter() {
        presenter = new BranchPresenter(this);
    }

    @Override
    public void showError() {
        // Only the empty view changes; an adapter is created first if none exists yet.
        if (adapter == null) {
            adapter = new BranchAdapter(this::onBranchSelected);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
        }
        adapter.setEmptyView(EmptyView.getErrorView(this));
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String getBankCode() {
        return bankCode;
    }
}
