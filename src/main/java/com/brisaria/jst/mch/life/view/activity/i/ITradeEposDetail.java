/*
 * Same contract for an e-POS trade's details: supplies the trade id, then gets the trade or a
 * failure.
 */
package com.brisaria.jst.mch.life.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.life.model.bean.Trade;

public interface ITradeEposDetail extends IBase {

    String getTid();

    void getTradeEposDetailSuccess(Trade trade);

    void getTradeEposDetailFail();
}
