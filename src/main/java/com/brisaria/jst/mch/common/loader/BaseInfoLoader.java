/*
 * Fetches the merchant's basic data: a Retrofit service built from EncryptRetrofitServiceManager
 * posts a form request, and getBaseInfo maps the BaseResponse to a BaseInfo with DataLoad, handing
 * retry decisions to AutoLoginLoad.
 */
package com.brisaria.jst.mch.common.loader;

import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class BaseInfoLoader extends ObjectLoader {
    private BaseInfoService baseInfoService;

    public BaseInfoLoader() {
        baseInfoService = EncryptRetrofitServiceManager.getInstance().create(BaseInfoService.class);
    }


    public Observable<BaseInfo> getBaseInfo() {
        // Nothing is sent until subscription; the form field isept is always "1", and each
        // subscription, including a retry, sends a new request.
        return observe(baseInfoService.getBaseInfo("1")).map(new DataLoad<>()).retryWhen(new AutoLoginLoad());
    }

    public interface BaseInfoService {
        @FormUrlEncoded
        @POST("/jpos-customer-app/v1/merchant/queryOneMchBasicData")
        Observable<BaseResponse<BaseInfo>> getBaseInfo(@Field("isept") String isept);
    }
}
