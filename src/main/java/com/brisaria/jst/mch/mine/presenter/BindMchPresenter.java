/*
 * Drives the merchant-binding screen. It lists bound merchants, binds a new one from the legal
 * name, certificate number and merchant code the IBindMch view supplies, and unbinds the one whose
 * number the view returns. All three calls go through one MerchantLoader and report back to the
 * view. Only bind and unbind show the loading indicator, which the constructor prepares once with
 * initLoad. Each error handler picks one outcome: a Fault's own message, a fixed network message
 * for HTTP errors and socket timeouts, or the operation's own fail callback.
 */
package com.brisaria.jst.mch.mine.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.Merchant;
import com.brisaria.jst.mch.home.model.loader.MerchantLoader;
import com.brisaria.jst.mch.mine.view.activity.i.IBindMch;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;

public class BindMchPresenter {
    private IBindMch iBindMch;

    private MerchantLoader merchantLoader;

    public BindMchPresenter(IBindMch iBindMch) {
        this.iBindMch = iBindMch;
        merchantLoader = new MerchantLoader();
        iBindMch.initLoad();
    }

    /**
     * Runs without the loading indicator, so no failure path here needs dissLoad. The list goes to
     * the view exactly as the loader emits it, and an empty list is passed through like any other.
     */
    public void getBindMerchantList() {
        merchantLoader.getBindMerchantList().subscribe(new Consumer<List<Merchant>>() {
            @Override
            public void accept(List<Merchant> merchants) throws Exception {
                iBindMch.getMerchantListSuccess(merchants);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (e instanceof Fault) {
                    iBindMch.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iBindMch.showFail("网络错误");
                    return;
                }
                iBindMch.getMerchantListFail();
            }
        });
    }

    public void unBindMch() {
        iBindMch.showLoad();
        // getMchNo is read once, when the request is built, so changing the view's selection
        // afterwards does not change the request already sent.
        merchantLoader.unBindMch(iBindMch.getMchNo()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // dissLoad comes first in both consumers, so the indicator is closed whichever
                // view callback follows.
                iBindMch.dissLoad();
                iBindMch.unBindMchSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                iBindMch.dissLoad();
                if (e instanceof Fault) {
                    iBindMch.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iBindMch.showFail("网络错误");
                    return;
                }
                iBindMch.unBindMchFail();
            }
        });
    }

    public void bindMerchant() {
        iBindMch.showLoad();
        // All three fields are read from the view when the request is built. The server's String
        // reply is ignored and only success is signalled.
        merchantLoader.bindMerchant(iBindMch.getLegalName(),
                iBindMch.getLegalCertificateNo(),
                iBindMch.getMchCode()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iBindMch.dissLoad();
                iBindMch.bindMchSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                iBindMch.dissLoad();
                if (e instanceof Fault) {
                    iBindMch.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iBindMch.showFail("网络错误");
                    return;
                }
                iBindMch.bindMchFail();
            }
        });
    }
}
