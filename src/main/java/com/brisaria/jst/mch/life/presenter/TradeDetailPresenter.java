/*
 * Loads one trade for an ITradeDetail view through TradeLoader. The trade id is pulled from the
 * view when the call is made. The Trade is then handed back through getTradeDetailSuccess. Errors
 * follow the same three-way split as the other presenters: Fault message, fixed network message
 * for HttpException and SocketTimeoutException, or getTradeDetailFail for everything else.
 */
package com.brisaria.jst.mch.life.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.life.model.bean.Trade;
import com.brisaria.jst.mch.life.model.loader.TradeLoader;
import com.brisaria.jst.mch.life.view.activity.i.ITradeDetail;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class TradeDetailPresenter {

    private ITradeDetail iTradeDetail;
    private TradeLoader tradeLoader;

    public TradeDetailPresenter(ITradeDetail iTradeDetail) {
        this.iTradeDetail = iTradeDetail;
        tradeLoader = new TradeLoader();
    }
    public void getTradeDetail(){
        // getTid is read at call time, so the view must hold the id it wants before getTradeDetail
        // runs. The presenter keeps no copy of it.
        tradeLoader.getTradeDetail(iTradeDetail.getTid()).subscribe(new Consumer<Trade>() {
            @Override
            public void accept(Trade trade) throws Exception {
                iTradeDetail.getTradeDetailSuccess(trade);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A Fault is checked first, so its message wins even if it is also another type.
                if (throwable instanceof Fault) {
                    iTradeDetail.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iTradeDetail.showFail("\u7f51\u7edc\u9519\u8bef");
                } else {
                    // Any error that is not a Fault, HTTP error or timeout ends here.
                    iTradeDetail.getTradeDetailFail();
                }
            }
        });
    }
}
