/*
 * Backs the merchant-audit list fragment: it pages through audited merchants and runs four
 * follow-up actions, each against one of three loaders. Every method pulls its arguments from the
 * IAuditMch view when called and reports back through the view's success or failure callbacks. The
 * list request runs without a loading indicator, while getDefSN, changeMch, addTerminal and
 * fastBindMch show one and close it first in both consumers. Error handling is identical
 * everywhere: a Fault shows its message, HttpException or SocketTimeoutException show a fixed
 * network-error text, and any other error falls through to the method's specific failure callback.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.bean.Audit;
import com.brisaria.jst.mch.home.model.loader.AuditMchLoader;
import com.brisaria.jst.mch.home.model.loader.MerchantLoader;
import com.brisaria.jst.mch.home.model.loader.TerminalLoader;
import com.brisaria.jst.mch.home.view.fragment.i.IAuditMch;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class AuditMchPresenter {

    private IAuditMch iAuditMch;
    /**
     * Serves the audit list, the default SN lookup and the fast bind; merchant switching and
     * terminal adding go through the other two loaders.
     */
    private AuditMchLoader auditMchLoader;
    private MerchantLoader merchantLoader;
    private TerminalLoader terminalLoader;

    public AuditMchPresenter(IAuditMch iAuditMch) {
        this.iAuditMch = iAuditMch;
        auditMchLoader = new AuditMchLoader();
        merchantLoader = new MerchantLoader();
        terminalLoader = new TerminalLoader();
        // Invoked once from the constructor, after all three loaders are built.
        iAuditMch.initLoad();
    }

    /**
     * 审核商户列表
     */
    public void getAuditList() {
        // Page number and size come from the view on each call, so paging state lives in the view;
        // the whole ListData is forwarded without inspecting its contents.
        auditMchLoader.auditMchList(iAuditMch.getPageNo(), iAuditMch.getPageSize()).subscribe(new Consumer<ListData<Audit>>() {
            @Override
            public void accept(ListData<Audit> listDatas) throws Exception {
                iAuditMch.getAuditMchListSuccess(listDatas);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    iAuditMch.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAuditMch.showFail("网络错误");
                } else {
                    // Reached only for errors that are neither a Fault nor an HTTP or timeout
                    // failure.
                    iAuditMch.getAuditMchFail();
                }
            }
        });
    }

    /**
     * 获取默认 SN 设备
     */
    public void getDefSN() {
        iAuditMch.showLoad();
        auditMchLoader.getDefSN().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iAuditMch.dissLoad();
                // The string from the loader is passed straight to the view as the default SN.
                iAuditMch.getDefSnSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iAuditMch.dissLoad();
                // dissLoad runs before the error is sorted, so the indicator is closed even when
                // showFail is called.
                if (throwable instanceof Fault) {
                    iAuditMch.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAuditMch.showFail("网络错误");
                } else {
                    iAuditMch.getDefSnFail();
                }
            }
        });
    }

    /**
     * 切换商户
     */
    public void changeMch() {
        iAuditMch.showLoad();
        // Uses the merchant number from the view; fastBindMch reads the same getter, so both act
        // on whichever merchant the view holds at that moment.
        merchantLoader.changeMch(iAuditMch.getMchNo()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iAuditMch.dissLoad();
                iAuditMch.changeMchSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iAuditMch.dissLoad();
                if (throwable instanceof Fault) {
                    iAuditMch.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAuditMch.showFail("网络错误");
                } else {
                    iAuditMch.changeMchFail();
                }
            }
        });
    }

    /**
     * 添加终端
     */
    public void addTerminal() {
        iAuditMch.showLoad();
        // The device serial is read from the view at call time; this method does not call getDefSN
        // itself.
        terminalLoader.addTerminal(iAuditMch.getDeviceSn()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iAuditMch.dissLoad();
                iAuditMch.addTerminalSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iAuditMch.dissLoad();
                if (throwable instanceof Fault) {
                    iAuditMch.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAuditMch.showFail("网络错误");
                } else {
                    iAuditMch.addTerminalFail();
                }
            }
        });
    }

    /**
     * 快捷绑定商户
     */
    public void fastBindMch() {
        iAuditMch.showLoad();
        // Success here goes to bindMchSuccess and failure to bindMchFail, names that differ from
        // the method's own.
        auditMchLoader.fastBindMch(iAuditMch.getMchNo()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iAuditMch.dissLoad();
                iAuditMch.bindMchSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iAuditMch.dissLoad();
                if (throwable instanceof Fault) {
                    iAuditMch.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAuditMch.showFail("网络错误");
                } else {
                    iAuditMch.bindMchFail();
                }
            }
        });
    }
}
