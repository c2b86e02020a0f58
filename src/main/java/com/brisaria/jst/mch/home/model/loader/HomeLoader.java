/*
 * Wraps the home-screen server calls for banners, the mall URL, notices by label type and the OCR
 * key. Each passes the fixed "1" first, maps the response through DataLoad and retries through
 * AutoLoginLoad. WorkLable applies its map at a different point in the chain from the other three
 * calls.
 */
package com.brisaria.jst.mch.home.model.loader;

import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.home.model.bean.Banner;
import com.brisaria.jst.mch.home.model.service.HomeService;
import com.brisaria.jst.mch.mine.model.bean.Notice;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class HomeLoader extends ObjectLoader {

    private HomeService homeService = EncryptRetrofitServiceManager.getInstance().create(HomeService.class);

    /**
     * 查询图片广告
     *
     * @return
     */
    public Observable<List<Banner>> workBanner() {
        // Banners come back as a List of Banner beans after DataLoad maps the response.
        return observe(homeService.workBanner("1")).map(new DataLoad<List<Banner>>()).retryWhen(new AutoLoginLoad());
    }

    /**
     * 微商城
     *
     * @return
     */
    public Observable<String> getMallUrl() {
        return observe(homeService.getMallUrl("1")).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }

    /**
     * 查询通知信息
     *
     * @return
     */
    public Observable<List<Notice>> WorkLable(String lableType) {
        // The map sits inside observe while retryWhen stays outside, unlike the other methods
        // here. So on retry, RxJava resubscribes to observe's output, which includes the mapping.
        return observe(homeService.WorkLable("1",lableType).map(new DataLoad<List<Notice>>())).retryWhen(new AutoLoginLoad());
    }

    /**
     * 工作台获取OCR 的 key
     * @return
     */
    public Observable<String> getOcrKey() {
        // The key is delivered as a plain String.
        return observe(homeService.getOcrKey("1")).map(new DataLoad<String>()).retryWhen(new AutoLoginLoad());
    }

}
