/*
 * Fetches MCC lists, either filtered by two class codes or the full set, through a Retrofit
 * interface declared inside this loader. Each call is wrapped by observe, mapped by DataLoad from
 * BaseResponse<List<MCC>> to List<MCC>, and retried through AutoLoginLoad.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.MCC;
import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class MccLoader extends ObjectLoader {

    private MccService mccService = EncryptRetrofitServiceManager.getInstance().create(MccService.class);

    public Observable<List<MCC>> getMccList(String mccCls, String mccBizCls) {
        // Both codes go to the server as form fields; Retrofit omits a @Field whose value is null.
        return observe(mccService.getMccList(mccCls, mccBizCls)).map(new DataLoad<List<MCC>>()).retryWhen(new AutoLoginLoad());
    }

    public Observable<List<MCC>> GetMccAll() {
        // Sends the constant "1" in the isept field and asks for the unfiltered list.
        return observe(mccService.GetMccAll("1")).map(new DataLoad<List<MCC>>()).retryWhen(new AutoLoginLoad());
    }


    /**
     * Package-private and nested, so only code in this package can name it; Retrofit builds its
     * implementation from the annotations.
     */
    interface MccService {
        @FormUrlEncoded
        @POST("/jpos-customer-app/v1/mcc/queryListMcc")
        Observable<BaseResponse<List<MCC>>> getMccList(@Field("mccCls") String mccCls, @Field("mccBizCls") String mccBizCls);


        /**
         * Posts to a different path from getMccList and takes only the isept field.
         */
        @FormUrlEncoded
        @POST("/jpos-customer-app/v1/mcc/all")
        Observable<BaseResponse<List<MCC>>> GetMccAll(@Field("isept") String isept);

    }

}
