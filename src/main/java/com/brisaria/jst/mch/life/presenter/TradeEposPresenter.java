/*
 * Serves an ITradeEpos view with two independent EPOS requests on one shared TradeLoader.
 * getTotalTrade fetches totals for a date range. getTradeList fetches one page of trades for the
 * same range. Neither call depends on the other, and the presenter keeps no paging or date state.
 * Every argument is read from the view at the moment of the call. Both use the same error split:
 * Fault message, fixed network message, or a request-specific fail callback.
 */
package com.brisaria.jst.mch.life.presenter;

import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.life.model.bean.TotalTrade;
import com.brisaria.jst.mch.life.model.bean.Trade;
import com.brisaria.jst.mch.life.model.loader.TradeLoader;
import com.brisaria.jst.mch.life.view.fragment.i.ITradeEpos;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class TradeEposPresenter {

    private ITradeEpos iTradeEpos;
    private TradeLoader tradeLoader;

    public TradeEposPresenter(ITradeEpos iTradeEpos) {
        this.iTradeEpos = iTradeEpos;
        tradeLoader = new TradeLoader();
    }
    public void getTotalTrade(){
        // Start and end dates go to the loader unchecked, so whatever the view returns, including
        // empty or reversed ranges, reaches the request as it is.
        tradeLoader.getTotalTradeEposByDate(iTradeEpos.getStatrDate(),iTradeEpos.getEndDate()).subscribe(new Consumer<TotalTrade>() {
            @Override
            public void accept(TotalTrade totalTrade) throws Exception {
                iTradeEpos.getTotalTradeEposSuccess(totalTrade);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    // A Fault's own message is displayed here, not a generic one.
                    iTradeEpos.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iTradeEpos.showFail("\u7f51\u7edc\u9519\u8bef");
                } else {
                    // Only a failed totals request ends here; list failures have their own
                    // callback below.
                    iTradeEpos.getTotalTradeEposFail();
                }
            }
        });
    }        public void getTradeList(){
        // getTradeList: the page number, page size and both dates are all taken fresh from the
        // view. To load the next page, the view advances its page number and calls again. The
        // presenter does not track it.
        tradeLoader.getTradeEposList(iTradeEpos.getPageNo(),iTradeEpos.getPageSize(),iTradeEpos.getStatrDate(),iTradeEpos.getEndDate()).subscribe(new Consumer<ListData<Trade>>() {
            @Override
            public void accept(ListData<Trade> tradeListData) throws Exception {
                // The whole ListData page is passed on; merging or replacing earlier pages is left
                // to the view.
                iTradeEpos.getTradeEposListSuccess(tradeListData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    iTradeEpos.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iTradeEpos.showFail("\u7f51\u7edc\u9519\u8bef");
                } else {
                    // Fallback for list errors other than Fault, HTTP error or timeout.
                    iTradeEpos.getTradeEposListFail();
                }
            }
        });
    }
}
