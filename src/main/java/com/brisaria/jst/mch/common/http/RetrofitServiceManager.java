/*
 * Holds one shared Retrofit for plain requests. It uses the same timeouts, base URL, RxJava 3
 * adapter and custom converter as EncryptRetrofitServiceManager but has no form-rewriting
 * interceptor, so request bodies go out unchanged while responses still pass through the
 * converter. The instance is built lazily on the first getInstance call, and create returns a
 * service proxy.
 */
package com.brisaria.jst.mch.common.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/** Retrofit请求服务管理器 */
public class RetrofitServiceManager {

    private static final int DEFAULT_TIME_OUT = 10; // 设置默认超时时间
    private static final int DEFAULT_READ_TIME_OUT = 15; // 设置默认读取时间
    private Retrofit mRetrofit;

    private RetrofitServiceManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS); // 设置连接超时时间
        builder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS); // 设置写入超时时间
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS); // 设置读取超时时间
        OkHttpClient oksClient = builder.build();
        // 创建Retrofit
        mRetrofit = new Retrofit.Builder().client(oksClient) // 添加OkHttp客户端
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()) // RxJava转换适配
                .addConverterFactory(ConverterFactory.create()) // 解析方式 自定义解析器
                .baseUrl(ServerConfig.apiUrl())
                .build();
    }

    /**
     * Class initialization on first access gives one lazily built, thread-safe instance.
     */
    private static class SingletonHolder {
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }

    //获取单例
    public static RetrofitServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     * @param <T> T
     * @return Service
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

}
