/*
 * Connects MCCActivity's header, input field and list fields to views found by id in its window,
 * and clears them again on unbind. Each lookup throws, naming the field, if the id is missing or
 * the view has another type.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class MCCActivity_ViewBinding implements Unbinder {
  private MCCActivity target;

  public MCCActivity_ViewBinding(MCCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MCCActivity_ViewBinding(MCCActivity target, View source) {
    this.target = target;

    target.mccHead = Utils.findRequiredViewAsType(source, R.id.mcc_head, "field 'mccHead'", HeadView.class);
    target.mccEt = Utils.findRequiredViewAsType(source, R.id.mcc_et, "field 'mccEt'", EditText.class);
    target.mccLrev = Utils.findRequiredViewAsType(source, R.id.mcc_lrev, "field 'mccLrev'", ListView.class);
  }

  @Override
  public void unbind() {
    MCCActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mccHead = null;
    target.mccEt = null;
    target.mccLrev = null;
  }
}
