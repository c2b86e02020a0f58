/*
 * Uses the same request getters as ITrade, but its callbacks carry Epos names. One class can
 * therefore implement both, sharing the getters while keeping separate result handlers.
 */
package com.brisaria.jst.mch.life.view.fragment.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.life.model.bean.TotalTrade;
import com.brisaria.jst.mch.life.model.bean.Trade;

public interface ITradeEpos extends IBase {
    int getPageNo();

    int getPageSize();

    String getStatrDate();

    String getEndDate();

    void getTotalTradeEposSuccess(TotalTrade totalTrade);

    void getTotalTradeEposFail();

    void getTradeEposListSuccess(ListData<Trade> listData);

    void getTradeEposListFail();
}
