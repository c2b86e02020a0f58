/*
 * Binds and unbinds the four text views of a card row holder. The constructor looks up each id in
 * the source view and assigns it to the holder field. unbind nulls those fields so the holder no
 * longer references the row's views.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class AuthcardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthcardAdapter.ViewHolder target;

  public AuthcardAdapter$ViewHolder_ViewBinding(AuthcardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cardBankName = Utils.findRequiredViewAsType(source, R.id.card_bank_name, "field 'cardBankName'", TextView.class);
    target.cardCardHolderName = Utils.findRequiredViewAsType(source, R.id.card_card_holder_name, "field 'cardCardHolderName'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    target.cardTime = Utils.findRequiredViewAsType(source, R.id.card_time, "field 'cardTime'", TextView.class);
  }

  /**
   * Clears target before nulling the fields, so this binding is single-use: a second call finds
   * target null and throws instead of passing silently.
   */
  @Override
  public void unbind() {
    AuthcardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBankName = null;
    target.cardCardHolderName = null;
    target.cardNo = null;
    target.cardTime = null;
  }
}
