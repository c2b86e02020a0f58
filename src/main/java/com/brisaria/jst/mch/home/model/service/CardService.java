/*
 * Declares the credit-card endpoints: list cards, read the merchant's card holder info, send a
 * verification code, and add a card using that code.
 */
package com.brisaria.jst.mch.home.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.home.model.bean.Card;
import com.brisaria.jst.mch.home.model.bean.CardUser;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CardService {

    /**
     * Every call in this interface passes isept as a form field.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/creditCard/queryListCreditCard")
    Observable<BaseResponse<List<Card>>> getCardList(@Field("isept") String isept);

    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/creditCard/queryOneCardAuthAppEntity")
    Observable<BaseResponse<CardUser>> getMchCardInfo(@Field("isept") String isept);

    /**
     * The phone number goes out under the field name "telephone" here.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/creditCard/sendCodeForAddCard")
    Observable<BaseResponse<String>> addCardCode(@Field("isept") String isept,
                                                 @Field("telephone") String telephone);

    /**
     * The telephone parameter is posted under the field name userMobile, not telephone as in
     * addCardCode.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/creditCard/addCardCert")
    Observable<BaseResponse<String>> addCard(@Field("isept") String isept,@Field("bankCardNo")String bankCardNo,
                                             @Field("userMobile") String telephone,@Field("noteCode")String noteCode);

}
