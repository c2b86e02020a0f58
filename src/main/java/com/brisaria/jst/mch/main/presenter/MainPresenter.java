/*
 * Sends the risk-notice agreement to the server for the main screen, showing a loading state
 * around the call. Success closes loading and reports success. Failure closes loading, reports
 * failure and may show a message.
 */
package com.brisaria.jst.mch.main.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.loader.HomeLoader;
import com.brisaria.jst.mch.login.model.loader.LoginLoader;
import com.brisaria.jst.mch.main.view.activity.i.IMain;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * 主页中转presenter
 */
public class MainPresenter {
    private HomeLoader homeLoader;
    private LoginLoader loginLoader;
    private IMain iMain;

    public MainPresenter(IMain iMain) {
        this.iMain = iMain;
        this.loginLoader = new LoginLoader();
        this.homeLoader = new HomeLoader();
        // The view's initLoad is called right in the constructor, so IMain must be ready to set up
        // loading before the presenter exists.
        iMain.initLoad();
    }

    /**
     * 同意风险提示
     */
    public void agreeWarn() {
        // Loading shows before subscribing; both branches close it, so it never stays open after a
        // result.
        iMain.showLoad();
        loginLoader.agreeWarn()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        iMain.dissLoad();
                        iMain.agreeWarnSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iMain.dissLoad();
                        iMain.agreeWarnFail();
                        // A Fault shows its own message, and HTTP or timeout errors show a generic
                        // network error. Any other error only triggers agreeWarnFail, with no
                        // text.
                        if (throwable instanceof Fault) {
                            iMain.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            iMain.showFail("网络错误");
                        }
                    }
                });
    }
}
