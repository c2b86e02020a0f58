/*
 * Shows limit amounts. onCreate builds a VaryViewHelper and a LimitPresenter, and onStart asks the
 * presenter for the limits. On success the data view is shown and eight TextViews get a "¥" prefix
 * plus RxDataTool.getAmountValue of the matching Limit field. The presenter's fallback failure
 * shows the no-network view instead. reGetData repeats the same request as onStart.
 */
package com.brisaria.jst.mch.life.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.vary.VaryViewHelper;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.life.model.bean.Limit;
import com.brisaria.jst.mch.life.presenter.LimitPresenter;
import com.brisaria.jst.mch.life.view.activity.i.ILimit;

@Route(path = "/jst/mch/limit")
public class LimitActivity extends BaseActivity implements ILimit {

    @BindView(R.id.limit_head)
    HeadView limitHead;
    @BindView(R.id.sigle_day_total_limit)
    TextView sigleDayTotalLimit;
    @BindView(R.id.sigle_day_surplus_total_limit)
    TextView sigleDaySurplusTotalLimit;
    @BindView(R.id.icsigle_day_limit)
    TextView icsigleDayLimit;
    @BindView(R.id.icsigle_day_surplus_limit)
    TextView icsigleDaySurplusLimit;
    @BindView(R.id.mcsigle_day_limit)
    TextView mcsigleDayLimit;
    @BindView(R.id.mcsigle_day_surplus_limit)
    TextView mcsigleDaySurplusLimit;
    @BindView(R.id.icsigle_count_limit)
    TextView icsigleCountLimit;
    @BindView(R.id.mcsigle_count_limit)
    TextView mcsigleCountLimit;
    @BindView(R.id.limit_sw)
    ScrollView limitSw;
    private LimitPresenter presenter;
    private VaryViewHelper helper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit);
        // Binding has to follow setContentView so that every @BindView id can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        StatusBarUtils.with(this)
                .setDrawable(R.drawable.status_bg)
                .init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The header's left button only closes this screen. setUI runs after the listener is
        // attached, in the same chained call.
        limitHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setUI();
        helper = new VaryViewHelper.Builder().build(this);
        // The presenter keeps this activity as its view, so results come back into the overrides
        // below.
        presenter = new LimitPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the request sits in onStart and not onCreate, the limits are fetched again each
        // time the screen becomes visible.
        presenter.getLimit();
    }

    @Override
    public void getLimitSuccess(Limit limit) {
        // The data view is shown first, then all eight fields are filled from the same Limit
        // object.
        helper.showDataView();
        sigleDayTotalLimit.setText("¥" + RxDataTool.getAmountValue(limit.getSigleDayTotalLimit()));
        sigleDaySurplusTotalLimit.setText("¥" + RxDataTool.getAmountValue(limit.getSigleDaySurplusTotalLimit()));
        icsigleDayLimit.setText("¥" + RxDataTool.getAmountValue(limit.getIcsigleDayLimit()));
        icsigleDaySurplusLimit.setText("¥" + RxDataTool.getAmountValue(limit.getIcsigleDaySurplusLimit()));
        mcsigleDayLimit.setText("¥" + RxDataTool.getAmountValue(limit.getMcsigleDayLimit()));
        mcsigleDaySurplusLimit.setText("¥" + RxDataTool.getAmountValue(limit.getMcsigleDaySurplusLimit()));
        // The two count fields use the same amount formatting and "¥" prefix as the day limits.
        icsigleCountLimit.setText("¥" + RxDataTool.getAmountValue(limit.getIcsigleCountLimit()));
        mcsigleCountLimit.setText("¥" + RxDataTool.getAmountValue(limit.getMcsigleCountLimit()));
    }

    @Override
    public void getLimitFail() {
        // Only errors that are not a Fault, HttpException or SocketTimeoutException reach here.
        // Those three go to showFail and do not switch to this view.
        helper.showNoNteworkView();
    }

    @Override
    public View getVaryView() {
        // Supplies the ScrollView holding the limit rows as this screen's vary view.
        return limitSw;
    }

    @Override
    public void reGetData() {
        // Issues the same request as onStart; the presenter reads no extra input for it.
        presenter.getLimit();
    }
}
