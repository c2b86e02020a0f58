/*
 * Connects TradingDetialActivity's annotated fields to views in a given root and routes taps on
 * the status row to the activity's tradingDetailStatusLl method. The one-argument constructor uses
 * the activity window's decor view as that root. unbind later clears everything the constructor
 * set, and it may be called only once.
 */
package com.brisaria.jst.mch.life.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class TradingDetialActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to detect a second call.
   */
  private TradingDetialActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View tradingDetailStatusLlView;

  public TradingDetialActivity_ViewBinding(TradingDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field when the id is missing from source or the
   * view has another type, so a layout change that drops one of these ids breaks the screen as
   * soon as it opens.
   */
  public TradingDetialActivity_ViewBinding(final TradingDetialActivity target, View source) {
    this.target = target;

    View view;
    target.tradingDetailHead = Utils.findRequiredViewAsType(source, R.id.trading_detail_head, "field 'tradingDetailHead'", HeadView.class);
    target.tradingDetailType = Utils.findRequiredViewAsType(source, R.id.trading_detail_type, "field 'tradingDetailType'", TextView.class);
    target.tradingDetailAmount = Utils.findRequiredViewAsType(source, R.id.trading_detail_amount, "field 'tradingDetailAmount'", TextView.class);
    target.tradingDetailNo = Utils.findRequiredViewAsType(source, R.id.trading_detail_no, "field 'tradingDetailNo'", TextView.class);
    target.tradingDetailMchName = Utils.findRequiredViewAsType(source, R.id.trading_detail_mch_name, "field 'tradingDetailMchName'", TextView.class);
    target.tradingDetailMchNo = Utils.findRequiredViewAsType(source, R.id.trading_detail_mch_no, "field 'tradingDetailMchNo'", TextView.class);
    target.tradingDetailTerminalNo = Utils.findRequiredViewAsType(source, R.id.trading_detail_terminal_no, "field 'tradingDetailTerminalNo'", TextView.class);
    target.tradingDetailBankName = Utils.findRequiredViewAsType(source, R.id.trading_detail_bank_name, "field 'tradingDetailBankName'", TextView.class);
    target.tradingDetailBankNo = Utils.findRequiredViewAsType(source, R.id.trading_detail_bank_no, "field 'tradingDetailBankNo'", TextView.class);
    target.tradingDetailBankType = Utils.findRequiredViewAsType(source, R.id.trading_detail_bank_type, "field 'tradingDetailBankType'", TextView.class);
    target.tradingDetailSettlementType = Utils.findRequiredViewAsType(source, R.id.trading_detail_settlement_type, "field 'tradingDetailSettlementType'", TextView.class);
    target.tradingDetailStatus = Utils.findRequiredViewAsType(source, R.id.trading_detail_status, "field 'tradingDetailStatus'", TextView.class);
    target.tradingDetailStatusIv = Utils.findRequiredViewAsType(source, R.id.trading_detail_status_iv, "field 'tradingDetailStatusIv'", ImageView.class);
    target.tradingDetailTypeB = Utils.findRequiredViewAsType(source, R.id.trading_detail_type_b, "field 'tradingDetailTypeB'", TextView.class);
    target.tradingDetailAmountB = Utils.findRequiredViewAsType(source, R.id.trading_detail_amount_b, "field 'tradingDetailAmountB'", TextView.class);
    target.tradingDetail = Utils.findRequiredViewAsType(source, R.id.trading_detail, "field 'tradingDetail'", TextView.class);
    // The status row is both a bound field and a click target, so it is found once as a plain
    // View, then cast to LinearLayout for the field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.trading_detail_status_ll, "field 'tradingDetailStatusLl' and method 'tradingDetailStatusLl'");
    target.tradingDetailStatusLl = Utils.castView(view, R.id.trading_detail_status_ll, "field 'tradingDetailStatusLl'", LinearLayout.class);
    tradingDetailStatusLlView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tradingDetailStatusLl();
      }
    });
    target.tradingCreditFee = Utils.findRequiredViewAsType(source, R.id.trading_credit_fee, "field 'tradingCreditFee'", TextView.class);
    target.tradingTransition = Utils.findRequiredViewAsType(source, R.id.trading_transition, "field 'tradingTransition'", TextView.class);
  }

  /**
   * Nulls the target first so a repeated call throws, then clears each view field so the activity
   * no longer holds its views.
   */
  @Override
  public void unbind() {
    TradingDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradingDetailHead = null;
    target.tradingDetailType = null;
    target.tradingDetailAmount = null;
    target.tradingDetailNo = null;
    target.tradingDetailMchName = null;
    target.tradingDetailMchNo = null;
    target.tradingDetailTerminalNo = null;
    target.tradingDetailBankName = null;
    target.tradingDetailBankNo = null;
    target.tradingDetailBankType = null;
    target.tradingDetailSettlementType = null;
    target.tradingDetailStatus = null;
    target.tradingDetailStatusIv = null;
    target.tradingDetailTypeB = null;
    target.tradingDetailAmountB = null;
    target.tradingDetail = null;
    target.tradingDetailStatusLl = null;
    target.tradingCreditFee = null;
    target.tradingTransition = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // target.
    tradingDetailStatusLlView.setOnClickListener(null);
    tradingDetailStatusLlView = null;
  }
}
