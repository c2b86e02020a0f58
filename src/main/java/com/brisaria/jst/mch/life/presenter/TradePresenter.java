/*
 * Serves an ITrade view with two independent requests on one TradeLoader. getTotalTrade fetches
 * totals for a date range, and getTradeList fetches a page of trades. Both read their dates, and
 * the list also reads its page number and size, from the view on each call. No state is kept
 * between calls. Errors split into a Fault's own message, a fixed network message, or a
 * per-request fail callback.
 */
package com.brisaria.jst.mch.life.presenter;

import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.life.model.bean.TotalTrade;
import com.brisaria.jst.mch.life.model.bean.Trade;
import com.brisaria.jst.mch.life.model.loader.TradeLoader;
import com.brisaria.jst.mch.life.view.fragment.i.ITrade;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class TradePresenter {

    private ITrade iTrade;
    private TradeLoader tradeLoader;

    public TradePresenter(ITrade iTrade) {
        this.iTrade = iTrade;
        tradeLoader = new TradeLoader();
    }
    public void getTotalTrade(){
        // The dates are not checked here; they reach getTotalTradeByDate exactly as the view
        // supplies them.
        tradeLoader.getTotalTradeByDate(iTrade.getStatrDate(),iTrade.getEndDate()).subscribe(new Consumer<TotalTrade>() {
            @Override
            public void accept(TotalTrade totalTrade) throws Exception {
                iTrade.getTotalTradeSuccess(totalTrade);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    // A Fault is tested first, so its message is the one shown.
                    iTrade.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iTrade.showFail("\u7f51\u7edc\u9519\u8bef");
                } else {
                    // Totals-specific fallback for errors outside the three handled types.
                    iTrade.getTotalTradeFail();
                }
            }
        });
    }        public void getTradeList(){
        // getTradeList: the paging values are pulled from the view at call time. Requesting
        // another page means the view changes getPageNo before calling again.
        tradeLoader.getTradeList(iTrade.getPageNo(),iTrade.getPageSize(),iTrade.getStatrDate(),iTrade.getEndDate()).subscribe(new Consumer<ListData<Trade>>() {
            @Override
            public void accept(ListData<Trade> tradeListData) throws Exception {
                // The full ListData page goes to the view, which decides how it joins earlier
                // pages.
                iTrade.getTradeListSuccess(tradeListData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    iTrade.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iTrade.showFail("\u7f51\u7edc\u9519\u8bef");
                } else {
                    // List-specific fallback for other errors.
                    iTrade.getTradeListFail();
                }
            }
        });
    }
}
