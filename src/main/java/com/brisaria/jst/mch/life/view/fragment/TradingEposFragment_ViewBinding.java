/*
 * Binds TradingEposFragment's three view fields and sends debounced clicks on the
 * trading_epos_time view to tradingTime. That clickable view fills no field, so it is stored here
 * only so unbind can remove its listener. unbind nulls the fields, detaches the listener and
 * throws if called again.
 */
package com.brisaria.jst.mch.life.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.jst.mch.R;

public class TradingEposFragment_ViewBinding implements Unbinder {
  private TradingEposFragment target;

  private View tradingTimeView;

  @UiThread
  public TradingEposFragment_ViewBinding(final TradingEposFragment target, View source) {
    this.target = target;

    View view;
    target.tradingEposTimeTv = Utils.findRequiredViewAsType(source, R.id.trading_epos_time_tv, "field 'tradingEposTimeTv'", TextView.class);
    target.tradingEposNum = Utils.findRequiredViewAsType(source, R.id.trading_epos_num, "field 'tradingEposNum'", TextView.class);
    target.tradingEposLrev = Utils.findRequiredViewAsType(source, R.id.trading_epos_lrev, "field 'tradingEposLrev'", LRecyclerView.class);
    // Looked up only for its click; the message names the method so that a missing view reports
    // which handler needed it.
    view = Utils.findRequiredView(source, R.id.trading_epos_time, "method 'tradingTime'");
    tradingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tradingTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingEposFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the null check above.
    this.target = null;

    target.tradingEposTimeTv = null;
    target.tradingEposNum = null;
    target.tradingEposLrev = null;

    tradingTimeView.setOnClickListener(null);
    tradingTimeView = null;
  }
}
