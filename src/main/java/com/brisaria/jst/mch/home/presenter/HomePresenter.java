/*
 * Feeds the home fragment with banners, notices of the type the view asks for, and a mall link,
 * each loaded through HomeLoader and returned to IHome. It also fetches an OCR key and writes it
 * into the persisted User record rather than passing it to the view. None of these requests shows
 * a loading indicator. The three view-facing requests report errors the same way: a Fault's
 * message, a generic network text for HTTP errors and timeouts, or a request-specific failure
 * callback. The OCR fetch discards its errors.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.http.Fault;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.home.model.bean.Banner;
import com.brisaria.jst.mch.home.model.loader.HomeLoader;
import com.brisaria.jst.mch.home.view.fragment.i.IHome;
import com.brisaria.jst.mch.mine.model.bean.Notice;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;

public class HomePresenter {
    private IHome iHome;
    private HomeLoader homeLoader;

    public HomePresenter(IHome iHome){
        this.iHome = iHome;
        homeLoader = new HomeLoader();
    }

    /**
     * 获取banner列表
     */
    public void getBanner(){
        homeLoader.workBanner().subscribe(new Consumer<List<Banner>>() {
            @Override
            public void accept(List<Banner> list) throws Throwable {
                iHome.getBannerSuccess(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                if (e instanceof Fault){
                    iHome.showFail(e.getMessage());
                }else if (e instanceof HttpException || e instanceof SocketTimeoutException){
                    iHome.showFail("网络错误");
                }else {
                    iHome.getBannerFail();
                }
            }
        });
    }

    /**
     * 获取公告
     */
    public void getMarquee(){
        // The notice type comes from the view at call time, so the same presenter can serve
        // whatever category the fragment currently asks for.
        homeLoader.WorkLable(iHome.getNoticeType()).subscribe(new Consumer<List<Notice>>() {
            @Override
            public void accept(List<Notice> list) throws Throwable {
                iHome.getNoticeSuccess(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                if (e instanceof Fault){
                    iHome.showFail(e.getMessage());
                }else if (e instanceof HttpException || e instanceof SocketTimeoutException){
                    iHome.showFail("网络错误");
                }else {
                    iHome.getNoticeFail();
                }
            }
        });
    }

    /**
     * 获取OCR
     */
    public void getOcrKey(){
        homeLoader.getOcrKey().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                // Loads the stored User. If nothing is stored, a fresh User is created, so the key
                // is still saved on a first run, starting from a new User's defaults.
                User user = ObjectUtils.getObject(new User());
                if(user == null){
                    user = new User();
                }
                user.setOcrKey(s);
                // The whole User object is written back, so other code reads the OCR key from
                // storage, not from this presenter.
                ObjectUtils.saveObject(user);
            }
        }, new Consumer<Throwable>() {
            // Errors are dropped with no view callback. A failed fetch saves nothing, so any
            // previously stored key stays as it was.
            @Override
            public void accept(Throwable throwable) throws Throwable {
                //不提示
            }
        });
    }

    /**
     * 获取商城链接
     */
    public void getMallUrl(){
        homeLoader.getMallUrl().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                iHome.getMallUrlSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                if (e instanceof Fault){
                    iHome.showFail(e.getMessage());
                }else if (e instanceof HttpException || e instanceof SocketTimeoutException){
                    iHome.showFail("网络错误");
                }else {
                    iHome.getMallUrlFail();
                }
            }
        });
    }
}
