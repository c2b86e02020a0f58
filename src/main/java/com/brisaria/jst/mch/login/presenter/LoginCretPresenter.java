/*
 * Drives the ID-card login screen through two requests. requestCode asks LoginLoader to send an
 * SMS code to the view's phone. login sends the device serial, ID number, phone, code and app and
 * device details to loginByCert. Both requests are wrapped in the same view calls: onRequestStart
 * and showLoad before, then dissLoad and onRequestEnd after, either on success or through fail. A
 * successful login saves the User with the serial, phone and token before telling the view, so the
 * stored session is in place when onLoginSuccess runs.
 */
package com.brisaria.jst.mch.login.presenter;

import android.content.Context;

import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.login.model.loader.LoginLoader;
import com.brisaria.jst.mch.login.view.activity.i.LoginCretView;
import com.nordebex.http.util.GetDeviceId;
import com.nordebex.ui.utils.ObjectUtils;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Login by ID card number, phone and SMS code: asks for the code, then logs in and keeps the
 * session as the other logins do.
 */
public class LoginCretPresenter {

    private final LoginCretView view;
    private final LoginLoader loginLoader;

    public LoginCretPresenter(LoginCretView view) {
        this.view = view;
        loginLoader = new LoginLoader();
        // The view's initLoad runs at construction, before either request can start.
        view.initLoad();
    }

    public void requestCode() {
        view.onRequestStart();
        view.showLoad();
        loginLoader.getLoginCode(view.getPhoneNumber()).subscribe(s -> {
            view.dissLoad();
            view.onRequestEnd();
            view.onCodeSent();
        }, this::fail);
    }

    public void login() {
        view.onRequestStart();
        view.showLoad();
        // Casts the view to Context, so the view must be a Context such as an Activity or this
        // throws ClassCastException. The same serial is both sent and saved, so the two match.
        String serial = GetDeviceId.getDeviceId((Context) view);
        loginLoader.loginByCert(serial, view.getIdCardNumber(), view.getPhoneNumber(), view.getVerifyCode2(),
                view.getAppVersion(), view.getPlatform(), view.getDeviceModel(), view.getOsVersion())
                .subscribe(loginResult -> {
                    view.dissLoad();
                    view.onRequestEnd();
                    User user = ObjectUtils.getObject(new User());
                    // A code login, like the SMS one: no password to log in again with.
                    user.setLoginType("2");
                    user.setMobileSerialNum(serial);
                    // The phone number is stored both as account and as tel.
                    user.setAccount(view.getPhoneNumber());
                    user.setTel(view.getPhoneNumber());
                    user.setToken(loginResult.getToken());
                    ObjectUtils.saveObject(user);
                    view.onLoginSuccess(loginResult);
                }, this::fail);
    }

    /**
     * Shared error path that always ends the loading and request state first. Only Fault and HTTP
     * or timeout errors show text; any other error closes silently.
     */
    private void fail(Throwable throwable) {
        view.dissLoad();
        view.onRequestEnd();
        if (throwable instanceof Fault) {
            view.showFail(throwable.getMessage());
        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
            view.showFail("网络错误");
        }
    }
}
