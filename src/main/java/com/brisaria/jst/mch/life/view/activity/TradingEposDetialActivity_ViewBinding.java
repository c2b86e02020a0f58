/*
 * Binds the fields of the e-POS trade detail screen to the views in its layout and later clears
 * them. The one-argument constructor uses the activity window's decor view as the lookup root and
 * passes it to the two-argument constructor. That constructor resolves each view by id and stores
 * it on the activity. unbind may be called at most once; it drops the stored activity and nulls
 * every bound field.
 */
package com.brisaria.jst.mch.life.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class TradingEposDetialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which also marks this binding as
   * cleared.
   */
  private TradingEposDetialActivity target;

  /**
   * Needs the activity's window and content view to exist already, because every lookup below
   * requires its view to be present.
   */
  public TradingEposDetialActivity_ViewBinding(TradingEposDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradingEposDetialActivity_ViewBinding(TradingEposDetialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or the view has another type; the quoted
    // text names the field in that error.
    target.tradingEposDetailHead = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_head, "field 'tradingEposDetailHead'", HeadView.class);
    target.tradingEposDetailType = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_type, "field 'tradingEposDetailType'", TextView.class);
    target.tradingEposDetailAmount = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_amount, "field 'tradingEposDetailAmount'", TextView.class);
    target.tradingEposDetailNo = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_no, "field 'tradingEposDetailNo'", TextView.class);
    target.tradingEposDetailMchName = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_mch_name, "field 'tradingEposDetailMchName'", TextView.class);
    target.tradingEposDetailMchNo = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_mch_no, "field 'tradingEposDetailMchNo'", TextView.class);
    target.tradingEposDetailTerminalNo = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_terminal_no, "field 'tradingEposDetailTerminalNo'", TextView.class);
    target.tradingEposDetailSettlementStatus = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_settlement_status, "field 'tradingEposDetailSettlementStatus'", TextView.class);
    target.tradingEposDetailStatus = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_status, "field 'tradingEposDetailStatus'", TextView.class);
    target.tradingEposDetailTypeB = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_type_b, "field 'tradingEposDetailTypeB'", TextView.class);
    target.tradingEposDetailAmountB = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_amount_b, "field 'tradingEposDetailAmountB'", TextView.class);
    target.tradingEposDetailFee = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_fee, "field 'tradingEposDetailFee'", TextView.class);
    target.tradingEposDetailCreditFee = Utils.findRequiredViewAsType(source, R.id.trading_epos_detail_credit_fee, "field 'tradingEposDetailCreditFee'", TextView.class);
    // This is the only view bound as a LinearLayout; any other widget type under this id makes the
    // lookup fail.
    target.llTradingEposReason = Utils.findRequiredViewAsType(source, R.id.ll_trading_epos_reason, "field 'llTradingEposReason'", LinearLayout.class);
    target.tradingEposReason = Utils.findRequiredViewAsType(source, R.id.trading_epos_reason, "field 'tradingEposReason'", TextView.class);
  }

  @Override
  public void unbind() {
    TradingEposDetialActivity target = this.target;
    // A second unbind call fails here because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding stops holding the activity even though
    // the loop below still uses the local copy.
    this.target = null;

    // After this the activity's view fields read as null, so code touching them after unbind must
    // check for it.
    target.tradingEposDetailHead = null;
    target.tradingEposDetailType = null;
    target.tradingEposDetailAmount = null;
    target.tradingEposDetailNo = null;
    target.tradingEposDetailMchName = null;
    target.tradingEposDetailMchNo = null;
    target.tradingEposDetailTerminalNo = null;
    target.tradingEposDetailSettlementStatus = null;
    target.tradingEposDetailStatus = null;
    target.tradingEposDetailTypeB = null;
    target.tradingEposDetailAmountB = null;
    target.tradingEposDetailFee = null;
    target.tradingEposDetailCreditFee = null;
    target.llTradingEposReason = null;
    target.tradingEposReason = null;
  }
}
