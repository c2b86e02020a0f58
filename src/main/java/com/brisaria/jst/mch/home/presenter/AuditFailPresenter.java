/*
 * Fetches the reason a merchant's audit was rejected, using the merchant number from the
 * IAuditFail view, and hands the returned string to that view. A Fault shows its message, HTTP or
 * timeout errors show a fixed network-error text, and any other error goes to getAuditFailFail.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.loader.AuditMchLoader;
import com.brisaria.jst.mch.home.view.activity.i.IAuditFail;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class AuditFailPresenter {

    private IAuditFail iAuditFail;
    private AuditMchLoader mchLoader;

    public AuditFailPresenter(IAuditFail iAuditFail) {
        this.iAuditFail = iAuditFail;
        // Unlike several of the other presenters, this constructor does not call initLoad.
        mchLoader = new AuditMchLoader();
    }

    /**
     * 获取审核不通过原因
     */
    public void getAuditFail() {
        // No loading indicator is shown, and the reason string is passed through unchanged.
        mchLoader.auditFail(iAuditFail.getMchNo()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iAuditFail.getAuditFailSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    iAuditFail.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAuditFail.showFail("网络错误");
                } else {
                    iAuditFail.getAuditFailFail();
                }
            }
        });
    }
}
