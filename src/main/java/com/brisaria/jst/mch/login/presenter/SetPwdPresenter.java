/*
 * Submits a new password and its repeat from the ISetPwd view through LoginLoader, showing the
 * loading indicator while the request runs. Both consumers hide the indicator first. Errors are
 * split into server Fault messages, a fixed network message for HTTP or timeout failures, and
 * setPwdFail for anything else.
 */
package com.brisaria.jst.mch.login.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.login.model.loader.LoginLoader;
import com.brisaria.jst.mch.login.view.activity.i.ISetPwd;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class SetPwdPresenter {

    private LoginLoader loginLoader;

    private ISetPwd iSetPwd;

    /**
     * initLoad is called on the view during construction, so the view must be ready for it.
     */
    public SetPwdPresenter(ISetPwd iSetPwd){
        this.iSetPwd = iSetPwd;
        loginLoader = new LoginLoader();
        iSetPwd.initLoad();
    }

    public void setPassword() {
        iSetPwd.showLoad();
        // Both values are passed as typed; this class does not compare the password with its
        // repeat.
        loginLoader.setPassword(iSetPwd.getPassword(),iSetPwd.getRepeatPwd()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iSetPwd.dissLoad();
                iSetPwd.setPwdSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iSetPwd.dissLoad();
                    if (throwable instanceof Fault){
                        iSetPwd.showFail(throwable.getMessage());
                    }else if (throwable instanceof HttpException ||  throwable instanceof SocketTimeoutException ){
                        iSetPwd.showFail("网络错误");
                    }else {
                        // Reached by any error that is neither a Fault, an HttpException nor a
                        // SocketTimeoutException.
                        iSetPwd.setPwdFail();
                    }
            }
        });
    }
}
