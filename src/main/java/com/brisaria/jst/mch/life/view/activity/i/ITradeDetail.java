/*
 * View contract for a trade's details: it supplies the trade id and receives the loaded trade or a
 * failure.
 */
package com.brisaria.jst.mch.life.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.life.model.bean.Trade;

/**
 *交易详情
 */
public interface ITradeDetail extends IBase {

    String getTid();

    void getTradeDetailSuccess(Trade trade);

    void getTradeDetailFail();
}
