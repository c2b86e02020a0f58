/*
 * Shows the coupon balance, used amount and total for the device serial passed in the "deviceSn"
 * routing extra, above a list of coupons. onCreate injects the extra, binds the views, builds the
 * empty-state helper and the list, and then creates the presenter. Every onStart asks the
 * presenter for the list, so the data is reloaded each time the screen becomes visible. Results
 * come back through the ICoupon callbacks, where success fills the three amounts and shows either
 * the list or an empty view.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.vary.VaryViewHelper;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.home.model.bean.Coupon;
import com.brisaria.jst.mch.home.presenter.CouponPresenter;
import com.brisaria.jst.mch.home.view.activity.i.ICoupon;
import com.brisaria.jst.mch.home.view.adapter.CouponAdapter;

@Route(path = "/jst/mch/coupon")
public class CouponActivity extends BaseActivity implements ICoupon {

    /**
     * Filled by ARouter's inject from the intent extra and returned by getDeviceSn.
     */
    @Autowired(name = "deviceSn")
    protected String deviceSn;

    @BindView(R.id.head_coupon)
    HeadView headCoupon;
    @BindView(R.id.tv_coupon_balance)
    TextView tvCouponBalance;
    @BindView(R.id.tv_coupon_use)
    TextView tvCouponUse;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.lrev_coupon)
    LRecyclerView lrevCoupon;

    /**
     * Built in initView. getCouponListSuccess uses it to switch between the data view and the
     * empty view.
     */
    private VaryViewHelper helper;
    private CouponAdapter couponAdapter;
    /**
     * Wraps couponAdapter and is the adapter the list actually holds, so change notifications go
     * through it.
     */
    private LRecyclerViewAdapter adapter;

    private CouponPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();
        initLRev();

        // The presenter must exist before onStart, which is the first place that uses it.
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, including when the user returns from another screen.
        presenter.getCouponList();
    }

    //创建presenter
    private void initPresenter() {
        presenter = new CouponPresenter(this);
    }

    private void initView() {
        helper = new VaryViewHelper.Builder().build(this);
        headCoupon.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setUI();
    }

    /**
     * Connects couponAdapter to the LRecyclerView through its wrapper and adds row dividers. It
     * turns off both pull-to-refresh and load-more, so the data reloads only through onStart and
     * reGetData.
     */
    private void initLRev() {
        couponAdapter = new CouponAdapter(this);
        adapter = new LRecyclerViewAdapter(couponAdapter);
        //线性布局
        lrevCoupon.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        lrevCoupon.setAdapter(adapter);
        //设置分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setColor(getResources().getColor(R.color.grayCC))
                .setHeight(R.dimen.dp_0_5)
                .setLeftPadding(R.dimen.dp_15)
                .build();
        // Dividers are drawn in grayCC, with their height and left inset taken from dimension
        // resources.
        lrevCoupon.addItemDecoration(divider);
        //设置下拉刷新Progress的样式
        lrevCoupon.setRefreshProgressStyle(22);
        //设置下拉刷新箭头
        lrevCoupon.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置上拉加载更多Progress的样式
        lrevCoupon.setLoadingMoreProgressStyle(22);
        //设置是否可以下拉刷新
        lrevCoupon.setPullRefreshEnabled(false);
        //设置是否可以上拉加载
        lrevCoupon.setLoadMoreEnabled(false);
    }

    @Override
    public String getDeviceSn() {
        return deviceSn;
    }

    @Override
    public void getCouponListFail() {

    }

    @Override
    public void getCouponListSuccess(Coupon coupon) {
        // Each of the three amounts is formatted by RxDataTool.getAmountValue before it is shown.
        tvCouponBalance.setText(RxDataTool.getAmountValue(coupon.getBalance()));
        tvCouponUse.setText(RxDataTool.getAmountValue(coupon.getUseAmount()));
        tvCouponCount.setText(RxDataTool.getAmountValue(coupon.getTotalAmount()));
        // A null or empty list shows the empty view. In that case couponAdapter keeps whatever
        // rows it already had.
        if (coupon.getList() != null && coupon.getList().size() > 0) {
            helper.showDataView();
            couponAdapter.setDataList(coupon.getList());
        } else {
            helper.showEmptyView();
        }
        // The wrapper is notified in both branches so the list redraws.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getVaryView() {
        return lrevCoupon;
    }

    @Override
    public void reGetData() {
        // Repeats the same request that onStart makes.
        presenter.getCouponList();
    }
}
