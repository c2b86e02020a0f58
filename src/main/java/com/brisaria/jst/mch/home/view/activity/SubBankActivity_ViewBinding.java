/*
 * Binds SubBankActivity's header, search field and branch list from a layout root into its fields.
 * unbind nulls those fields, and it may run only once: a second call throws because the target has
 * already been cleared.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class SubBankActivity_ViewBinding implements Unbinder {
  private SubBankActivity target;

  public SubBankActivity_ViewBinding(SubBankActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SubBankActivity_ViewBinding(SubBankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change shows up at bind time.
    target.bankHead = Utils.findRequiredViewAsType(source, R.id.bank_head, "field 'bankHead'", HeadView.class);
    target.bankEt = Utils.findRequiredViewAsType(source, R.id.bank_et, "field 'bankEt'", EditText.class);
    target.bankLrev = Utils.findRequiredViewAsType(source, R.id.bank_lrev, "field 'bankLrev'", ListView.class);
  }

  @Override
  public void unbind() {
    SubBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankHead = null;
    target.bankEt = null;
    target.bankLrev = null;
  }
}
