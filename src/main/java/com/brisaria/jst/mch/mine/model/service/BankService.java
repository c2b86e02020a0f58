/*
 * Retrofit endpoints for bank data, each a form-encoded POST whose reply is a BaseResponse
 * wrapping the typed payload.
 */
package com.brisaria.jst.mch.mine.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.CardBin;
import com.brisaria.jst.mch.mine.model.bean.Branch;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BankService {
    /**
     * The bank list takes only isept.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/bank/queryBank")
    Observable<BaseResponse<List<Bank>>> getBankList(@Field("isept")String isept);

    /**
     * cardNo goes out as a form field. BankLoader unwraps this reply itself so that it can act on
     * status values 2 and 3.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/cardbin/query")
    Observable<BaseResponse<CardBin>> getCardBin(@Field("isept")String isept,
                                                               @Field("cardNo")String cardNo);

    /**
     * Branches are filtered by both bankId and cityCode, and both are sent as strings.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/bank/branchs")
    Observable<BaseResponse<List<Branch>>> getSubBankList(@Field("isept")String isept,
                                             @Field("bankId")String bankId,
                                             @Field("cityCode")String cityCode);
}
