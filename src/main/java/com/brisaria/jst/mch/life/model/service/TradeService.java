/*
 * Declares the trade endpoints that Retrofit turns into POST requests with form-encoded bodies,
 * each field named by its @Field annotation and int arguments sent as decimal text. The six
 * methods form three pairs: a date-range summary, a paged list and a detail by orderId. Each pair
 * has one tradeOrder path and one tradeOrderKsb path. Every reply is typed as BaseResponse so that
 * TradeLoader can unwrap it.
 */
package com.brisaria.jst.mch.life.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.life.model.bean.TotalTrade;
import com.brisaria.jst.mch.life.model.bean.Trade;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paired methods take identical arguments, so a caller switches endpoint family by the method name
 * alone.
 */
public interface TradeService {
    /**
     * 按日期获取交易汇总
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/tradeOrder/queryStatTotalUserApp")
    Observable<BaseResponse<TotalTrade>> getTotalTradeByDate(@Field("beginTime") String beginTime,@Field("endTime") String endTime);
    /**
     * 按日期获取交易汇总
     */
    @FormUrlEncoded
    @POST("jpos-customer-app/tradeOrderKsb/queryListStat")
    Observable<BaseResponse<TotalTrade>> getTotalTradeEposByDate(@Field("beginTime") String beginTime,@Field("endTime") String endTime);
    /**
     * 获取交易记录列表
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/tradeOrder/queryListUserApp")
    Observable<BaseResponse<ListData<Trade>>> getTradeList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("beginTime") String beginTime,@Field("endTime") String endTime);
    /**
     * 获取交易记录列表
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/tradeOrderKsb/queryList")
    Observable<BaseResponse<ListData<Trade>>> getTradeEposList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("beginTime") String beginTime,@Field("endTime") String endTime);
    /**
     * 获取交易记录详情
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/tradeOrder/info")
    Observable<BaseResponse<Trade>> getTradeDetail(@Field("orderId") String orderId);
    /**
     * 获取交易记录详情
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/tradeOrderKsb/queryInfo")
    Observable<BaseResponse<Trade>> getTradeEposDetail(@Field("orderId") String orderId);
}
