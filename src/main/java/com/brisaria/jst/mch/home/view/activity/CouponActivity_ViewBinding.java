/*
 * Finds CouponActivity's header, three amount text views and coupon list by id in a view tree and
 * stores them in the activity's fields. unbind nulls all five fields. Because unbind clears its
 * own target first, a second call throws. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is missing or the view has
    // the wrong type. A layout lacking one of these views therefore fails at bind time rather than
    // on first use.
    target.headCoupon = Utils.findRequiredViewAsType(source, R.id.head_coupon, "field 'headCoupon'", HeadView.class);
    target.tvCouponBalance = Utils.findRequiredViewAsType(source, R.id.tv_coupon_balance, "field 'tvCouponBalance'", TextView.class);
    target.tvCouponUse = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use, "field 'tvCouponUse'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.lrevCoupon = Utils.findRequiredViewAsType(source, R.id.lrev_coupon, "field 'lrevCoupon'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headCoupon = null;
    target.tvCouponBalance = null;
    target.tvCouponUse = null;
    target.tvCouponCount = null;
    target.lrevCoupon = null;
  }
}
