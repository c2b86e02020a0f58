/*
 * Shows a device account's balance, its withdrawal status and a list of balance records, and lets
 * the user request a withdrawal. onCreate injects deviceSn, finds the views and creates both
 * presenters. onStart asks for base info, the list and the status. The interface methods below
 * take the outcomes: a base-info success stores the contact info and requests the list and status
 * again, and a withdrawal success refreshes both. The helper switches between the data and empty
 * views.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.loader.BaseInfoPresenter;
import com.brisaria.jst.mch.common.loader.i.IBaseInfo;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.vary.VaryViewHelper;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.DeviceBalance;
import com.brisaria.jst.mch.home.model.bean.WithdrawStatus;
import com.brisaria.jst.mch.home.presenter.DeviceBalancePresenter;
import com.brisaria.jst.mch.home.view.activity.i.IDeviceBalance;
import com.brisaria.jst.mch.home.view.adapter.DeviceBalanceAdapter;

import java.util.List;

/**
 * 设备账户
 */
@Route(path = "/jst/mch/balance")
public class DeviceBalanceActivity extends BaseActivity implements IDeviceBalance, IBaseInfo {
    private HeadView headDeviceBalance;
    private TextView tvDeviceBalance;
    private TextView tvDeviceBalanceStatus;
    private ListView lvDeviceBalance;
    private LinearLayout llDeviceBalanceStatus;
    //页面传值相关字段
    protected String deviceSn;
    //附加功能
    private DeviceBalancePresenter presenter;
    private BaseInfoPresenter baseInfoPresenter;
    /**
     * Stays null until getBaseInfoSuccess runs; the adapter takes its contact number from it.
     */
    private BaseInfo baseInfo;
    private DeviceBalanceAdapter adapter;
    private VaryViewHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_balance);
        //注册路由依赖注入
        ARouter.getInstance().inject(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initPresenter has to run before onStart, which calls both presenters.
        initView();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the page refreshes each time it becomes
        // visible. When base info succeeds, the list and status are requested a second time
        // through getBaseInfoSuccess.
        baseInfoPresenter.getBaseInfo();
        presenter.getWithdrawList();
        presenter.getWithdrawStatus();
    }

    private void initView() {
        headDeviceBalance = findViewById(R.id.head_device_balance);
        tvDeviceBalance = findViewById(R.id.tv_device_balance);
        tvDeviceBalanceStatus = findViewById(R.id.tv_device_balance_status);
        lvDeviceBalance = findViewById(R.id.lv_device_balance);
        llDeviceBalanceStatus = findViewById(R.id.ll_device_balance_status);
        helper = new VaryViewHelper.Builder().build(this);
        headDeviceBalance.setLeftOnClick(view -> finish()).setUI();
    }

    private void initPresenter() {
        presenter = new DeviceBalancePresenter(this);
        baseInfoPresenter = new BaseInfoPresenter(this);
    }

    @Override
    public String getDeviceSn() {
        return deviceSn;
    }

    @Override
    public void getDeviceBalanceSuccess(List<DeviceBalance> data) {
        // A null or empty list shows the empty view. Otherwise a new adapter replaces any earlier
        // one each time results arrive.
        if (data != null && data.size() > 0) {
            helper.showDataView();
            adapter = new DeviceBalanceAdapter(this, data);
            // The adapter takes its contact number from baseInfo, which getBaseInfoSuccess sets
            // (and then loads the list again, should the list answer first).
            if (baseInfo != null) {
                adapter.setDirContactTel(baseInfo.getDirContactTel());
            }
            lvDeviceBalance.setAdapter(adapter);
        } else {
            helper.showEmptyView();
        }
    }

    @Override
    public void getDeviceBalanceFail() {
        helper.showEmptyView();
    }

    @Override
    public void getBaseInfoSuccess(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
        presenter.getWithdrawList();
        presenter.getWithdrawStatus();
    }

    @Override
    public void getBaseInfFail() {

    }

    @Override
    public void getWithdrawStatusSuccess(WithdrawStatus withdrawStatus) {
        // intValue() keeps only the integer part of the deposit amount before RxDataTool formats
        // it, and a null amount throws here.
        tvDeviceBalance.setText(RxDataTool.getAmountValue(withdrawStatus.getDepositAmount().intValue()));
        String handleStatus = withdrawStatus.getHandleStatus();
        // Codes "0", "2" and "1" each have their own label. Any other value, null included, falls
        // to the default label, and calling equals on the literal keeps null from throwing.
        if ("0".equals(handleStatus)) {
            tvDeviceBalanceStatus.setText("提现处理中");
        } else if ("2".equals(handleStatus)) {
            tvDeviceBalanceStatus.setText("重新提现");
        } else if ("1".equals(handleStatus)) {
            tvDeviceBalanceStatus.setText("提现成功");
        } else {
            tvDeviceBalanceStatus.setText("立即提现");
        }
        // The listener captures this response's handleStatus and is replaced on each status
        // result, so the click action always matches the label shown. Codes "2" and unknown values
        // start a withdrawal; "0" and "1" only show a toast.
        llDeviceBalanceStatus.setOnClickListener(view -> {
            if ("0".equals(handleStatus)) {
                PromptToast.makeText(DeviceBalanceActivity.this, "已提交，等待处理", false).show();
            } else if ("2".equals(handleStatus)) {
                presenter.deviceWithdraw();
            } else if ("1".equals(handleStatus)) {
                PromptToast.makeText(DeviceBalanceActivity.this, "已提现成功", false).show();
            } else {
                presenter.deviceWithdraw();
            }
        });
    }

    @Override
    public void getWithdrawStatusFail() {

    }

    @Override
    public void deviceWithdrawSuccess() {
        PromptToast.makeText(DeviceBalanceActivity.this, "提交成功，等待处理", true).show();
        // Both requests run again after a submission, so the label and the click action follow the
        // new status.
        presenter.getWithdrawList();
        presenter.getWithdrawStatus();
    }

    @Override
    public void deviceWithdrawFail() {

    }

    @Override
    public View getVaryView() {
        return lvDeviceBalance;
    }

    @Override
    public void reGetData() {
        super.reGetData();
    }
}
