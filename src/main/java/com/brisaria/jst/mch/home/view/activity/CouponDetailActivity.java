/*
 * Shows the details of one coupon order that arrives through routing extras. onCreate sets the
 * layout, lets ARouter fill couponOrder, binds the views with ButterKnife and styles the status
 * bar. initView then copies the order's fields into the text views and turns its type and status
 * codes into labels. Injection and binding both have to finish before initView, since it reads
 * couponOrder and every bound view.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.home.model.bean.Coupon;

/**
 * Other pages reach this screen through ARouter with this path, passing the order under the
 * "coupon" key that the injector reads.
 */
@Route(path = "/jst/mch/coupondetail")
public class CouponDetailActivity extends BaseActivity {
    @BindView(R.id.head_coupon_detail)
    HeadView headCouponDetail;
    @BindView(R.id.tv_coupon_detail_no)
    TextView tvCouponDetailNo;
    @BindView(R.id.tv_coupon_detail_money)
    TextView tvCouponDetailMoney;
    @BindView(R.id.tv_coupon_detail_time)
    TextView tvCouponDetailTime;
    @BindView(R.id.tv_coupon_detail_type)
    TextView tvCouponDetailType;
    @BindView(R.id.tv_coupon_detail_amount)
    TextView tvCouponDetailAmount;
    @BindView(R.id.tv_coupon_detail_status)
    TextView tvCouponDetailStatus;
    //页面传值相关字段
    protected Coupon.CouponOrder couponOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        //注册路由依赖注入
        ARouter.getInstance().inject(this);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // that call inflated.
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    private void initView() {
        headCouponDetail.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();
        // couponOrder is used without a null check, so a launch without the "coupon" extra fails
        // here with a NullPointerException.
        tvCouponDetailNo.setText(couponOrder.getOrderNo());
        tvCouponDetailMoney.setText(RxDataTool.getAmountValue(couponOrder.getTradeAmout()));
        tvCouponDetailTime.setText(couponOrder.getOutsideTime());
        String activityTransType = couponOrder.getActivityTransType();
        // Only transaction types "1" and "2" get a label; any other value, null included, shows
        // "--", and calling equals on the literal keeps null from throwing.
        if ("1".equals(activityTransType)) {
            tvCouponDetailType.setText("激活");
        } else if ("2".equals(activityTransType)) {
            tvCouponDetailType.setText("抵扣");
        } else {
            tvCouponDetailType.setText("--");
        }
        tvCouponDetailAmount.setText(couponOrder.getDeductionAmount());
        String operationStatus = couponOrder.getOperationStatus();
        // Only status "1" leaves the status view unselected; failure and unknown codes select it,
        // so both share the selected styling.
        if ("1".equals(operationStatus)) {
            tvCouponDetailStatus.setSelected(false);
            tvCouponDetailStatus.setText("抵扣成功");
        } else if ("2".equals(operationStatus)) {
            tvCouponDetailStatus.setSelected(true);
            tvCouponDetailStatus.setText("抵扣失败");
        } else {
            tvCouponDetailStatus.setSelected(true);
            tvCouponDetailStatus.setText("--");
        }
    }
}
