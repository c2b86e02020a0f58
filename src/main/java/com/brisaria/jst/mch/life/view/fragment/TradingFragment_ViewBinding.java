/*
 * Connects TradingFragment to its layout: the constructor finds the three required views by id,
 * stores them in the fragment's fields, and routes clicks on trading_time to tradingTime through a
 * debouncing listener. unbind reverses this by nulling those fields and detaching the listener. A
 * second unbind throws IllegalStateException because the target has already been cleared.
 */
package com.brisaria.jst.mch.life.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.jst.mch.R;

public class TradingFragment_ViewBinding implements Unbinder {
  private TradingFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tradingTimeView;

  public TradingFragment_ViewBinding(final TradingFragment target, View source) {
    this.target = target;

    target.tradingTimeTv = Utils.findRequiredViewAsType(source, R.id.trading_time_tv, "field 'tradingTimeTv'", TextView.class);
    target.tradingNum = Utils.findRequiredViewAsType(source, R.id.trading_num, "field 'tradingNum'", TextView.class);
    target.tradingLrev = Utils.findRequiredViewAsType(source, R.id.trading_lrev, "field 'tradingLrev'", LRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.trading_time, "method 'tradingTime'");
    tradingTimeView = view;
    // The debouncing listener filters rapid repeated clicks before calling tradingTime.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tradingTime();
      }
    });
  }

  @Override
  public void unbind() {
    TradingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradingTimeTv = null;
    target.tradingNum = null;
    target.tradingLrev = null;

    tradingTimeView.setOnClickListener(null);
    tradingTimeView = null;
  }
}
