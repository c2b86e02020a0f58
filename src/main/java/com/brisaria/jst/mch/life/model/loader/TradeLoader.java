/*
 * Wraps the six TradeService calls in one chain: observe the Retrofit observable, unwrap its
 * BaseResponse with DataLoad, and let AutoLoginLoad decide on retries through retryWhen. The
 * methods come in pairs that differ only in the service method they call, and so in the endpoint.
 * The Epos-named ones go to the tradeOrderKsb paths.
 */
package com.brisaria.jst.mch.life.model.loader;

import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.life.model.bean.TotalTrade;
import com.brisaria.jst.mch.life.model.bean.Trade;
import com.brisaria.jst.mch.life.model.service.TradeService;

import io.reactivex.rxjava3.core.Observable;

public class TradeLoader extends ObjectLoader {
    private TradeService tradeService;
    public TradeLoader(){
        // The service proxy is created once per loader instance from the shared
        // EncryptRetrofitServiceManager singleton.
        tradeService = EncryptRetrofitServiceManager.getInstance().create(TradeService.class);
    }

    /**
     * 按日期获取交易汇总
     */
    public Observable<TotalTrade> getTotalTradeByDate(String beginTime,String endTime) {

        // Both dates go out as given, with no format or ordering check here, so an end date before
        // the begin date is left to the server.
        return observe(tradeService.getTotalTradeByDate(beginTime,endTime))
                .map(new DataLoad<TotalTrade>())
                .retryWhen(new AutoLoginLoad());
    }

    /**
     * 按日期获取交易汇总
     */
    public Observable<TotalTrade> getTotalTradeEposByDate(String beginTime,String endTime) {

        return observe(tradeService.getTotalTradeEposByDate(beginTime,endTime))
                .map(new DataLoad<TotalTrade>())
                .retryWhen(new AutoLoginLoad());
    }
    /**
     * 获取交易记录列表
     */
    public Observable<ListData<Trade>> getTradeList(int pageNo,int pageSize,String beginTime,String endTime) {
        // pageNo and pageSize are forwarded unchanged, so paging rules such as the number of the
        // first page belong to the server and the caller.
        return observe(tradeService.getTradeList(pageNo,pageSize,beginTime,endTime))
                .map(new DataLoad<ListData<Trade>>())
                .retryWhen(new AutoLoginLoad());
    }
    /**
     * 获取交易记录列表
     */
    public Observable<ListData<Trade>> getTradeEposList(int pageNo,int pageSize,String beginTime,String endTime) {
        return observe(tradeService.getTradeEposList(pageNo,pageSize,beginTime,endTime))
                .map(new DataLoad<ListData<Trade>>())
                .retryWhen(new AutoLoginLoad());
    }
    /**
     * 获取交易记录详情
     */
    public Observable<Trade> getTradeDetail(String orderId) {
        // A retry resubscribes and therefore repeats the detail request with the same orderId.
        return observe(tradeService.getTradeDetail(orderId))
                .map(new DataLoad<Trade>())
                .retryWhen(new AutoLoginLoad());
    }
    /**
     * 获取交易记录详情
     */
    public Observable<Trade> getTradeEposDetail(String orderId) {
        return observe(tradeService.getTradeEposDetail(orderId))
                .map(new DataLoad<Trade>())
                .retryWhen(new AutoLoginLoad());
    }
}
