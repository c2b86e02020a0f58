/*
 * Retrofit declaration of the agency-application endpoint, sent as a form-encoded POST.
 */
package com.brisaria.jst.mch.mine.model.service;

import com.brisaria.jst.mch.common.bean.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AgencyService {
    /**
     * FormUrlEncoded is required for the Field parameters. Each value goes out under its Field
     * name: isept first, then the applicant's name, company, province code and name, city code and
     * name, mobile and wechat. Retrofit leaves out any field whose value is null. The reply body
     * is read as a BaseResponse carrying a String.
     */
    @FormUrlEncoded
    @POST("/jpos-customer-app/v1/agentApply/modifyAgentApply")
    Observable<BaseResponse<String>> applyAgency(@Field("isept") String isept,
                                                 @Field("applName") String applName,
                                                 @Field("applCompany") String applCompany,
                                                 @Field("applProvinceCode") String applProvinceCode,
                                                 @Field("applProvinceName") String applProvinceName,
                                                 @Field("applCityCode") String applCityCode,
                                                 @Field("applCityName") String applCityName,
                                                 @Field("applMobile") String applMobile,
                                                 @Field("applWechat") String applWechat);
}
