/*
 * Declares the home-screen POST endpoints for banners, notices by type, the mall address and the
 * OCR key, each sent with isept as a form field.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.home.model.bean.Banner;
import com.brisaria.jst.mch.mine.model.bean.Notice;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * WorkLable decodes into a List of Notice from the mine package even though its path says
 * queryOne; noticeType is posted as a plain string. getMallUrl and getOcrKey both return their
 * value as a bare String payload.
 */
public interface HomeService {

    /**
     * 获取首页轮播图
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/banner/queryListOfApp")
    Observable<BaseResponse<List<Banner>>> workBanner(@Field("isept") String isept);

    /**
     * 获取公告
     *
     * @param isept
     * @param noticeType
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/notice/queryOneOfAppByLable")
    Observable<BaseResponse<List<Notice>>> WorkLable(@Field("isept") String isept,
                                                     @Field("noticeType") String noticeType);


    //获取商城主页地址
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/queryMallUrl")
    Observable<BaseResponse<String>> getMallUrl(@Field("isept") String defaultIsept);

    //获取OCR key
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/merchant/queryOcrKey")
    Observable<BaseResponse<String>> getOcrKey(@Field("isept") String defaultIsept);
}
