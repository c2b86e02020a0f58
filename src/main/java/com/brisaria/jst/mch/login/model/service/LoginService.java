/*
 * Declares the Retrofit endpoints for merchant account login, phone-code login or registration,
 * verification-code requests, password setting, agreement recording and ID-certificate login. Each
 * method is a form-url-encoded POST. Its parameters become form fields with the names given in
 * @Field, and every request carries an isept field. Calls return an RxJava Observable of
 * BaseResponse. The three login calls wrap a LoginResult, and the other three wrap a String. With
 * Retrofit's RxJava adapter the request is sent only when the Observable is subscribed. The
 * leading slash on each path makes Retrofit resolve it from the host root of the base URL,
 * dropping any path segments the base URL has.
 */
package com.brisaria.jst.mch.login.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.login.model.bean.LoginResult;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * App端商户密码登陆接口
     */
    @POST("/jpos-customer-app/v1/merchant/login")
    @FormUrlEncoded
    Observable<BaseResponse<LoginResult>> loginByAccount(@Field("isept") String isept,
                                                         @Field("mobileSerialNum") String mobileSerialNum,
                                                         @Field("account") String account,
                                                         @Field("password") String password,
                                                         @Field("appVersion") String appVersion,
                                                         @Field("deviceType") String deviceType,
                                                         @Field("deviceModel") String deviceModel,
                                                         @Field("systemVersion") String systemVersion);
    /**
     * App端商户登陆接口/注册接口
     */
    @POST("/jpos-customer-app/v1/merchant/registerOrLogin")
    @FormUrlEncoded
    Observable<BaseResponse<LoginResult>> loginByTel (@Field("isept") String isept,
                                                      @Field("mobileSerialNum") String mobileSerialNum,
                                                      @Field("mobile") String mobile,
                                                      @Field("code") String code,
                                                      @Field("appVersion") String appVersion,
                                                      @Field("deviceType") String deviceType,
                                                      @Field("deviceModel") String deviceModel,
                                                      @Field("systemVersion") String systemVersion);
    /**
     * App端获取登录验证码
     */
    @POST("/jpos-customer-app/v1/merchant/registerOrLoginCode")
    @FormUrlEncoded
    Observable<BaseResponse<String>> getLoginCode(@Field("isept") String isept,
                                                  @Field("mobile") String mobile);
    /**
     * App端设置密码接口
     */
    @POST("/jpos-customer-app/v1/merchant/setPassword")
    @FormUrlEncoded
    Observable<BaseResponse<String>> setPassword(@Field("isept") String isept,
                                                 @Field("password") String password,
                                                 @Field("repeatPwd") String repeatPwd);

    /**
     * Sends only the isept field, so whatever identifies this agreement record comes from that
     * value alone. The reply body is read as a String.
     */
    @POST("/jpos-customer-app/v1/agreeRecord/add")
    @FormUrlEncoded
    Observable<BaseResponse<String>> agreeWarn(@Field("isept") String isept);

    /**
     * App端身份证登录接口
     */
    @POST("/jpos-customer-app/v1/merchant/loginByCert")
    @FormUrlEncoded
    Observable<BaseResponse<LoginResult>> loginByCert(@Field("isept") String isept,
                                                      @Field("mobileSerialNum") String mobileSerialNum,
                                                      @Field("certNo") String certNo,
                                                      @Field("mobile") String mobile,
                                                      @Field("code") String code,
                                                      @Field("appVersion") String appVersion,
                                                      @Field("deviceType") String deviceType,
                                                      @Field("deviceModel") String deviceModel,
                                                      @Field("systemVersion") String systemVersion);
}
