/*
 * Fills the itemTitle field of SubBankAdapter.ViewHolder with the required TextView found by id in
 * the row view, and unbind clears it again; the binding can be cleared only once, since a second
 * unbind throws IllegalStateException.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class SubBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubBankAdapter.ViewHolder target;

  public SubBankAdapter$ViewHolder_ViewBinding(SubBankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubBankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
  }
}
