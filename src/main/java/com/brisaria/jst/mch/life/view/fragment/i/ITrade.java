/*
 * Contract between TradingFragment and its presenter: the getters supply paging and the date range
 * for each request, and the callbacks deliver a page of trades and the total, or report that
 * either failed.
 */
package com.brisaria.jst.mch.life.view.fragment.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.life.model.bean.TotalTrade;
import com.brisaria.jst.mch.life.model.bean.Trade;

public interface ITrade extends IBase {
    /**
     * TradingFragment's implementation advances its page counter on every call.
     */
    int getPageNo();

    int getPageSize();

    String getStatrDate();

    String getEndDate();

    void getTotalTradeSuccess(TotalTrade totalTrade);

    void getTotalTradeFail();

    void getTradeListSuccess(ListData<Trade> listData);

    void getTradeListFail();
}
