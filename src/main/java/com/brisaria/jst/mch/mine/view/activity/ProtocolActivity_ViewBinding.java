/*
 * Wires ProtocolActivity's header and web view fields to the views with matching ids. A missing id
 * or a view of another class throws during construction. unbind nulls both fields and throws if it
 * is called a second time.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.LollipopFixedWebView;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Binding on the decor view needs the content view in place, which ProtocolActivity sets
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    target.policyHead = Utils.findRequiredViewAsType(source, R.id.policy_head, "field 'policyHead'", HeadView.class);
    target.policyWv = Utils.findRequiredViewAsType(source, R.id.policy_wv, "field 'policyWv'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyHead = null;
    target.policyWv = null;
  }
}
