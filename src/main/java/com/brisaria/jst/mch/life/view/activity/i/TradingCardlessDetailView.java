/*
 * Screen for one cardless trade: it supplies the trade id and shows either the trade or an empty
 * state.
 */
package com.brisaria.jst.mch.life.view.activity.i;

import com.brisaria.jst.mch.life.model.bean.Trade;
import com.nordebex.ui.base.i.IBase;

public interface TradingCardlessDetailView extends IBase {

    void showTrade(Trade trade);

    void onDetailEmpty();

    String getTradeId();
}
