/*
 * Runs a two-step password change for the ISafety view. getCode calls
 * SafetyLoader.GetModifyPwdCode, and amendPwd sends the code the user entered, together with the
 * new password, to ModifyPwd. The presenter keeps no state between the two steps: the view holds
 * both values and supplies them when amendPwd runs. Both calls show the indicator prepared by the
 * constructor's initLoad and dismiss it before reporting.
 */
package com.brisaria.jst.mch.mine.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.mine.model.loader.SafetyLoader;
import com.brisaria.jst.mch.mine.view.activity.i.ISafety;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class SafetyPresenter {

    private ISafety iSafety;

    private SafetyLoader safetyLoader;

    public SafetyPresenter(ISafety iSafety) {
        this.iSafety = iSafety;
        safetyLoader = new SafetyLoader();
        iSafety.initLoad();
    }

    public void getCode() {
        iSafety.showLoad();
        // No input is read from the view. The server's reply is dropped and getCodeSuccess
        // receives no data.
        safetyLoader.GetModifyPwdCode().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iSafety.dissLoad();
                iSafety.getCodeSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                iSafety.dissLoad();
                if (e instanceof Fault) {
                    iSafety.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iSafety.showFail("网络错误");
                    return;
                }
                iSafety.getCodeFail();
            }
        });
    }

    public void amendPwd() {
        iSafety.showLoad();
        // getInputCode and getNewPwd are read once, when the request is built. A Fault shows its
        // own message, an HTTP error or timeout shows a fixed one, and only other errors call
        // amendPwdFail.
        safetyLoader.ModifyPwd(iSafety.getInputCode(), iSafety.getNewPwd()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iSafety.dissLoad();
                iSafety.amendPwdSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                iSafety.dissLoad();
                if (e instanceof Fault) {
                    iSafety.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iSafety.showFail("网络错误");
                    return;
                }
                iSafety.amendPwdFail();
            }
        });
    }
}
