/*
 * Wires MassageDetailActivity's header and web view fields to the views with matching ids, and
 * clears them on unbind. The lookups are required, so a missing id or a view of a different class
 * throws during construction. There are no click bindings, so unbind only nulls the two fields
 * after guarding against a repeated call.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.LollipopFixedWebView;

public class MassageDetailActivity_ViewBinding implements Unbinder {
  private MassageDetailActivity target;

  public MassageDetailActivity_ViewBinding(MassageDetailActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MassageDetailActivity_ViewBinding(MassageDetailActivity target, View source) {
    this.target = target;

    target.massagedetailHead = Utils.findRequiredViewAsType(source, R.id.massagedetail_head, "field 'massagedetailHead'", HeadView.class);
    target.massagedetailWv = Utils.findRequiredViewAsType(source, R.id.massagedetail_wv, "field 'massagedetailWv'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    MassageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.massagedetailHead = null;
    target.massagedetailWv = null;
  }
}
