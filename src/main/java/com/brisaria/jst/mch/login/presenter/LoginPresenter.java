/*
 * Drives the login screen's three network actions: account login, phone-code login and the
 * verification-code request. Each one reads its inputs from the ILogin view, calls LoginLoader and
 * reports the outcome back to the view. Each action shows the loading indicator before subscribing
 * and hides it first in both the success and the error consumer. A successful login merges the
 * entered fields and the returned token into the stored User and saves it before notifying the
 * view. Errors are sorted the same way in every action: a server Fault shows its message, HTTP or
 * timeout errors show a fixed network message, and anything else goes to the view's own failure
 * callback.
 */
package com.brisaria.jst.mch.login.presenter;

import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.http.Fault;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.login.model.bean.LoginResult;
import com.brisaria.jst.mch.login.model.loader.LoginLoader;
import com.brisaria.jst.mch.login.view.activity.i.ILogin;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class LoginPresenter {

    /**
     * Created in the constructor and never replaced, so every request goes through this one
     * instance.
     */
    private LoginLoader loginLoader;

    private ILogin iLogin;

    /**
     * initLoad runs on the view during construction, so the view must be ready for it.
     * LoginActivity creates this presenter only after binding its views and running initView.
     */
    public LoginPresenter(ILogin iLogin){
        this.iLogin = iLogin;
        loginLoader = new LoginLoader();
        iLogin.initLoad();
    }

    public void LoginByAccount(){
        iLogin.showLoad();
        // All inputs are read from the view at call time, so they reflect what is on screen when
        // the login tap passes validation.
        loginLoader.loginByAccount(iLogin.getMobileSerialNum(),iLogin.getAccount(),iLogin.getPassword(),iLogin.getVersion(),iLogin.getDeviceType(),iLogin.getDeviceModel(),
                iLogin.getSysVersion())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult loginResult) throws Exception {
                        iLogin.dissLoad();
                        // Starts from the previously saved User so fields this flow does not set
                        // are kept. A null result means nothing is stored yet.
                        User user = ObjectUtils.getObject(new User());
                        if (user == null){
                            user = new User();
                        }
                        // "1" marks account login here; LoginBtTel stores "2" for phone-code
                        // login.
                        user.setLoginType("1");
                        user.setMobileSerialNum(iLogin.getMobileSerialNum());
                        user.setAccount(iLogin.getAccount());
                        user.setPassword(iLogin.getPassword());
                        // The phone field is saved too, even on account login, so the stored User
                        // holds both panels' contents.
                        user.setTel(iLogin.getMobile());
                        user.setToken(loginResult.getToken());
                        // isForget is "0" when remember-password is ticked. LoginActivity refills
                        // the saved password on the next launch only for "0".
                        user.setIsForget(iLogin.isForget());
                        user.setIsAgree(iLogin.isAgree());
                        // Saved before the view callback, so the screen the view navigates to
                        // already finds the new token.
                        ObjectUtils.saveObject(user);
                        iLogin.LoginByAccountSuccess(loginResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iLogin.dissLoad();
                        // A Fault carries a message meant for display, so it is shown unchanged.
                        if (throwable instanceof Fault){
                            iLogin.showFail(throwable.getMessage());
                        }else if (throwable instanceof HttpException ||  throwable instanceof SocketTimeoutException ){
                            iLogin.showFail("网络错误");
                        }else {
                            // Reached for any other Throwable; the view decides what to show.
                            iLogin.LoginByAccountFail();
                        }

                    }
                });
    }

    /**
     * Phone-code login. On success the stored User is updated as in account login, except that the
     * login type is "2" and the agreement flag keeps its previously saved value.
     */
    public void LoginBtTel(){
        iLogin.showLoad();
        loginLoader.loginByTel(iLogin.getMobileSerialNum(),iLogin.getMobile(),iLogin.getCode(),
                iLogin.getVersion(),iLogin.getDeviceType(),iLogin.getDeviceModel(),iLogin.getSysVersion())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult loginResult) throws Exception {
                        iLogin.dissLoad();
                        User user = ObjectUtils.getObject(new User());
                        if (user == null){
                            user = new User();
                        }
                        user.setLoginType("2");
                        user.setMobileSerialNum(iLogin.getMobileSerialNum());
                        user.setAccount(iLogin.getAccount());
                        user.setPassword(iLogin.getPassword());
                        user.setTel(iLogin.getMobile());
                        user.setToken(loginResult.getToken());
                        user.setIsForget(iLogin.isForget());
                        ObjectUtils.saveObject(user);
                        // The view uses the result's stage to choose between the set-password
                        // screen and the main screen.
                        iLogin.LoginByTelSuccess(loginResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iLogin.dissLoad();
                        if (throwable instanceof Fault){
                            iLogin.showFail(throwable.getMessage());
                        }else if (throwable instanceof HttpException ||  throwable instanceof SocketTimeoutException ){
                            iLogin.showFail("网络错误");
                        }else {
                            iLogin.LoginByTelFail();
                        }
                    }
                });

    }

    public void getCode() {
        iLogin.showLoad();
        // Only the mobile number is passed to the loader, and the string body of a successful
        // reply is ignored.
        loginLoader.getLoginCode(iLogin.getMobile()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iLogin.dissLoad();
                iLogin.getLoginCodeSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iLogin.dissLoad();
                if (throwable instanceof Fault){
                    iLogin.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException ||  throwable instanceof SocketTimeoutException ){
                    iLogin.showFail("网络错误");
                }else {
                    // No code was sent on this path, so the view shows its own failure message
                    // instead of starting the verify button.
                    iLogin.getLoginCodeFail();
                }
            }
        });
    }
}
