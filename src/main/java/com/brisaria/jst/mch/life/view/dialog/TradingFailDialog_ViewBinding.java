/*
 * Connects the failure dialog's message view and cancel button to its field and handler, and
 * undoes both on unbind.
 */
package com.brisaria.jst.mch.life.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class TradingFailDialog_ViewBinding implements Unbinder {
  private TradingFailDialog target;

  /**
   * Kept so that unbind can remove the click listener set on the cancel view.
   */
  private View view7f0903a0;

  public TradingFailDialog_ViewBinding(TradingFailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradingFailDialog_ViewBinding(final TradingFailDialog target, View source) {
    this.target = target;

    View view;
    target.tradingfailContent = Utils.findRequiredViewAsType(source, R.id.tradingfail_content, "field 'tradingfailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tradingfail_cancel, "method 'tradingfailCancel'");
    view7f0903a0 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls tradingfailCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tradingfailCancel();
      }
    });
  }

  @Override
  public void unbind() {
    TradingFailDialog target = this.target;
    // Fails on a second unbind, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradingfailContent = null;

    // Removing the listener drops its reference to the dialog before the view field itself is
    // released.
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
  }
}
