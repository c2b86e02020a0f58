/*
 * Requests authorization for an NFC payment. The amount and client IP come from the INFCPay view
 * and go through NFCPayLoader, and the returned payment info goes back to the view. A loading
 * indicator covers the request and is dismissed on both outcomes before the view is told.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.NFCPayInfo;
import com.brisaria.jst.mch.home.model.loader.NFCPayLoader;
import com.brisaria.jst.mch.home.view.activity.i.INFCPay;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class NFCPayPresenter {
    private INFCPay infcPay;
    private NFCPayLoader nfcPayLoader;

    public NFCPayPresenter(INFCPay infcPay){
        this.infcPay = infcPay;
        nfcPayLoader = new NFCPayLoader();
        infcPay.initLoad();
    }

    public void openPayAuth(){
        infcPay.showLoad();
        // The amount and IP are passed exactly as the view reports them, with no checking in this
        // method, so any validation has to happen before openPayAuth is called.
        nfcPayLoader.openPayAuth(infcPay.getAmount(),infcPay.getClientIp()).subscribe(new Consumer<NFCPayInfo>() {
            @Override
            public void accept(NFCPayInfo nfcPayInfo) throws Throwable {
                infcPay.dissLoad();
                infcPay.openPayAuthSuccess(nfcPayInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                infcPay.dissLoad();
                if (throwable instanceof Fault){
                    infcPay.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    infcPay.showFail("网络错误");
                }else {
                    infcPay.openPayAuthFail();
                }
            }
        });
    }
}
