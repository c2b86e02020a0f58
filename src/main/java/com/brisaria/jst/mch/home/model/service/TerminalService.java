/*
 * Declares the terminal POST endpoints used by TerminalLoader: paged list, detail, add, and the
 * withdrawal list, request and status. The first three include isept; the withdrawal ones send
 * only deviceSn.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.home.model.bean.DeviceBalance;
import com.brisaria.jst.mch.home.model.bean.Terminal;
import com.brisaria.jst.mch.home.model.bean.WithdrawStatus;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Detail is looked up by the numeric deviceId, while add and every withdrawal call identify a
 * device by its serial string deviceSn; int fields are sent as decimal text. getWithdrawStatus
 * posts to the getWithdrawBalance path.
 */
public interface TerminalService {

    //终端列表
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/device/queryListOfUserApp")
    Observable<BaseResponse<ListData<Terminal>>> getTerminalList(@Field("isept") String isept, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //查询终端详情
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/device/queryOneDeviceDetailUserApp")
    Observable<BaseResponse<Terminal>> getTerminalDetail(@Field("isept") String isept,@Field("deviceId") int deviceId);

    //添加终端
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/device/addTerminal")
    Observable<BaseResponse<String>> addTerminal(@Field("isept") String isept, @Field("deviceSn") String deviceSn);

    //获取终端提现金额
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/device/getWithdrawList")
    Observable<BaseResponse<List<DeviceBalance>>> getWithdrawList(@Field("deviceSn") String deviceSn);

    //终端提现
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/device/withdraw")
    Observable<BaseResponse<String>> deviceWithdraw(@Field("deviceSn") String deviceSn);

    //获取终端提现状态
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/device/getWithdrawBalance")
    Observable<BaseResponse<WithdrawStatus>> getWithdrawStatus(@Field("deviceSn") String deviceSn);
}
