/*
 * Loads one EPOS trade for an ITradeEposDetail view. It uses the same TradeLoader class as the
 * plain detail presenter, but calls getTradeEposDetail. The public method is still named
 * getTradeDetail, so callers use the same name for both kinds. The view's tid is read on each
 * call. The result or error goes back through the view's EPOS-named callbacks.
 */
package com.brisaria.jst.mch.life.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.life.model.bean.Trade;
import com.brisaria.jst.mch.life.model.loader.TradeLoader;
import com.brisaria.jst.mch.life.view.activity.i.ITradeEposDetail;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class TradeEposDetailPresenter {

    private ITradeEposDetail iTradeEposDetail;
    private TradeLoader tradeLoader;

    public TradeEposDetailPresenter(ITradeEposDetail iTradeEposDetail) {
        this.iTradeEposDetail = iTradeEposDetail;
        tradeLoader = new TradeLoader();
    }
    public void getTradeDetail(){
        // The id comes from the view each time, so a changed tid takes effect on the next call
        // without creating a new presenter.
        tradeLoader.getTradeEposDetail(iTradeEposDetail.getTid()).subscribe(new Consumer<Trade>() {
            @Override
            public void accept(Trade trade) throws Exception {
                iTradeEposDetail.getTradeEposDetailSuccess(trade);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // This is the same error order as every presenter here: Fault text first, then a
                // fixed network message, then the fail callback.
                if (throwable instanceof Fault) {
                    iTradeEposDetail.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iTradeEposDetail.showFail("\u7f51\u7edc\u9519\u8bef");
                } else {
                    // Other errors call getTradeEposDetailFail.
                    iTradeEposDetail.getTradeEposDetailFail();
                }
            }
        });
    }
}
