/*
 * Binds the seven views of CouponDetailActivity by id and later releases them. The one-argument
 * constructor searches under the activity's decor view. unbind clears the target reference first
 * and then every view field, so a second call throws.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as already cleared.
   */
  private CouponDetailActivity target;

  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.headCouponDetail = Utils.findRequiredViewAsType(source, R.id.head_coupon_detail, "field 'headCouponDetail'", HeadView.class);
    target.tvCouponDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_no, "field 'tvCouponDetailNo'", TextView.class);
    target.tvCouponDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_money, "field 'tvCouponDetailMoney'", TextView.class);
    target.tvCouponDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_time, "field 'tvCouponDetailTime'", TextView.class);
    target.tvCouponDetailType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_type, "field 'tvCouponDetailType'", TextView.class);
    target.tvCouponDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_amount, "field 'tvCouponDetailAmount'", TextView.class);
    target.tvCouponDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_status, "field 'tvCouponDetailStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree.
    target.headCouponDetail = null;
    target.tvCouponDetailNo = null;
    target.tvCouponDetailMoney = null;
    target.tvCouponDetailTime = null;
    target.tvCouponDetailType = null;
    target.tvCouponDetailAmount = null;
    target.tvCouponDetailStatus = null;
  }
}
