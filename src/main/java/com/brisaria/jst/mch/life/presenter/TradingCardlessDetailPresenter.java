/*
 * Loads one cardless trade for the view: it asks TradeLoader for the detail of the view's trade id
 * and hands the result to showTrade. On any error it may show a message and then puts the view
 * into its empty state.
 */
package com.brisaria.jst.mch.life.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.life.model.loader.TradeLoader;
import com.brisaria.jst.mch.life.view.activity.i.TradingCardlessDetailView;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * A cardless trade's detail: asked of the Epos trade service, which holds these trades.
 */
public class TradingCardlessDetailPresenter {

    private final TradingCardlessDetailView view;
    private final TradeLoader tradeLoader;

    public TradingCardlessDetailPresenter(TradingCardlessDetailView view) {
        this.view = view;
        tradeLoader = new TradeLoader();
    }

    public void loadData() {
        // The trade id is read from the view at call time, so the view must already know which
        // trade it shows.
        tradeLoader.getTradeEposDetail(view.getTradeId()).subscribe(view::showTrade, e -> {
            // Only Fault (with its own message) and HTTP or timeout errors show text; any other
            // error shows nothing. onDetailEmpty runs after every error, whether or not a message
            // was shown.
            if (e instanceof Fault) {
                view.showFail(e.getMessage());
            } else if (e instanceof HttpException || e instanceof SocketTimeoutException) {
                view.showFail("网络错误");
            }
            view.onDetailEmpty();
        });
    }
}
