/*
 * Binds a MerchantActivity's header view and LRecyclerView from a layout root into the activity's
 * fields, and clears those fields again on unbind.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class MerchantActivity_ViewBinding implements Unbinder {
  private MerchantActivity target;

  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
    this.target = target;

    target.merchantHead = Utils.findRequiredViewAsType(source, R.id.merchant_head, "field 'merchantHead'", HeadView.class);
    target.merchantLrev = Utils.findRequiredViewAsType(source, R.id.merchant_lrev, "field 'merchantLrev'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantActivity target = this.target;
    // Because target is nulled here, a second unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantHead = null;
    target.merchantLrev = null;
  }
}
