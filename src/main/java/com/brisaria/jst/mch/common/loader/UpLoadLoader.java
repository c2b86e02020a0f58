/*
 * Uploads a file as multipart through the encrypted Retrofit service manager. Both UpLoad
 * overloads wrap the file as a RequestBody, read the user's token as utk, send it with
 * prefixFolder and fileBizType as query parameters, and turn the response flag into TimeOut or
 * Fault errors before AutoLoginLoad decides on retries.
 */
package com.brisaria.jst.mch.common.loader;

import android.util.ArrayMap;

import com.tencent.bugly.crashreport.CrashReport;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.common.http.TimeOut;
import com.nordebex.ui.utils.ObjectUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public class UpLoadLoader extends ObjectLoader {
    private UpLoadService upLoadService;
    private Retrofit mRetrofit;
    private static final int DEFAULT_TIME_OUT = 10;
    private static final int DEFAULT_READ_TIME_OUT = 15;

    public UpLoadLoader() {
        upLoadService = EncryptRetrofitServiceManager.getInstance().create(UpLoadService.class);
    }

    /**
     * Returns null, not an Observable, when building the File throws, for example a null path
     * raising NullPointerException; the exception is passed to CrashReport first.
     */
    public Observable<BaseResponse<String>> UpLoad(String prefixFolder, String fileBizType, String filePath) {
        File file = null;
        try {
            file = new File(filePath);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            return null;
        }
        // OkHttp reads the file only when the request body is written, so a missing file surfaces
        // as an error on the stream, not here.
        RequestBody uploadFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //构建请求参数
        User object = ObjectUtils.getObject(new User());
        // With no stored user or token, utk is still sent, as an empty string.
        String utk = "";
        if (object != null && object.getToken() != null) {
            utk = object.getToken();
        }
        // These entries go into the URL query via @QueryMap, not into multipart parts.
        Map<String, String> map = new ArrayMap();
        map.put("prefixFolder", prefixFolder);
        map.put("fileBizType", fileBizType);
        map.put("utk", utk);

        return observe(upLoadService.UpLoad(map, uploadFile)).map(new Function<BaseResponse<String>, BaseResponse<String>>() {
            @Override
            public BaseResponse<String> apply(BaseResponse<String> data) throws Exception {
                // isSuccess returns an int: 2 becomes TimeOut with respDesc, 3 becomes Fault with
                // respCode and respDesc, and any other value passes the response through
                // unchanged. Example: isSuccess 3 with desc "x" ends the stream with a Fault
                // carrying that code and "x".
                if (data.isSuccess() == 2) {
                    throw new TimeOut(data.getRespDesc());
                } else {
                    if (data.isSuccess() == 3) {
                        throw new Fault(data.getRespCode(), data.getRespDesc());
                    } else {
                        return data;
                    }
                }
            }
        }).retryWhen(new AutoLoginLoad());
    }

    /**
     * Same pipeline as the path overload but without the try block; the two copies must be kept in
     * step.
     */
    public Observable<BaseResponse<String>> UpLoad(String prefixFolder, String fileBizType, File file) {

        RequestBody uploadFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //构建请求参数
        User object = ObjectUtils.getObject(new User());
        String utk = "";
        if (object != null && object.getToken() != null) {
            utk = object.getToken();
        }
        Map<String, String> map = new ArrayMap();
        map.put("prefixFolder", prefixFolder);
        map.put("fileBizType", fileBizType);
        map.put("utk", utk);

        return observe(upLoadService.UpLoad(map, uploadFile)).map(new Function<BaseResponse<String>, BaseResponse<String>>() {
            @Override
            public BaseResponse<String> apply(BaseResponse<String> data) throws Exception {
                if (data.isSuccess() == 2) {
                    throw new TimeOut(data.getRespDesc());
                } else {
                    if (data.isSuccess() == 3) {
                        throw new Fault(data.getRespCode(), data.getRespDesc());
                    } else {
                        return data;
                    }
                }
            }
        }).retryWhen(new AutoLoginLoad());
    }

    public interface UpLoadService {
        /**
         * The part name embeds a filename into the Content-Disposition header, so the server sees
         * every upload as image.jpg whatever the local file name.
         */
        @Multipart
        @POST("/jpos-open/file/fileUploadWithImg")
        Observable<BaseResponse<String>> UpLoad(@QueryMap Map<String, String> params, @Part("file\"; filename=\"image.jpg") RequestBody file);
    }
}
