/*
 * Retrofit form-encoded POST endpoints for the notice list and for a single notice.
 */
package com.brisaria.jst.mch.mine.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.mine.model.bean.Notice;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NoticeService {
    /**
     * pageNo and pageSize are ints, which Retrofit writes as decimal text. noticeType comes before
     * noticeLabel here, the reverse of NoticeLoader's parameter order, so callers must pass them
     * by position in this order.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/notice/queryListOfApp")
    Observable<BaseResponse<ListData<Notice>>> GetNoticeList(@Field("isept")String isept,
                                                             @Field("pageNo")int pageNo,
                                                             @Field("pageSize")int pageSize,
                                                             @Field("noticeType")String noticeType,
                                                             @Field("noticeLabel")String noticeLabel);

    /**
     * noticeId is posted as an int, and the reply carries one Notice.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/notice/queryDetailOfApp")
    Observable<BaseResponse<Notice>> GetNoticeDetail(@Field("isept") String isept,
                                                     @Field("noticeId") int noticeId);
}
