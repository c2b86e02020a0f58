/*
 * Presenter for a settlement step. It reads request data from the ISettlement view, uses
 * AuditLoader for audit data, BankLoader for bank lists and card BIN lookups, and UpLoadLoader for
 * image upload, then reports each outcome through the view's matching success or fail callback.
 * Every call uses the same error mapping: a Fault message is passed through, HttpException and
 * SocketTimeoutException become a fixed network-error text, and any other error goes to that
 * call's own fail callback. Only auditBasicInfo and imgUpLoad show and hide the loading indicator.
 * A successful audit stores its returned id on the saved User.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.loader.UpLoadLoader;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;
import com.brisaria.jst.mch.home.model.loader.AuditLoader;
import com.brisaria.jst.mch.home.view.fragment.i.ISettlement;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.CardBin;
import com.brisaria.jst.mch.mine.model.loader.BankLoader;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;

public class SettlementPresenter {

    private ISettlement iSettlement;
    private AuditLoader auditLoader;
    private BankLoader bankLoader;
    private UpLoadLoader upLoadLoader;

    /**
     * All three loaders are created for each presenter, and the view's initLoad runs before the
     * constructor returns.
     */
    public SettlementPresenter(ISettlement iSettlement) {
        this.iSettlement = iSettlement;
        auditLoader = new AuditLoader();
        bankLoader = new BankLoader();
        upLoadLoader = new UpLoadLoader();
        iSettlement.initLoad();
    }

    /**
     * Reads audit info for the view's current step, model and no, and passes the bean to
     * getSettlementSuccess without showing any loading indicator.
     */
    public void getSettlement(){
        auditLoader.getAuditInfo(iSettlement.getStep(),iSettlement.getModel(),iSettlement.getNo()).subscribe(new Consumer<UnfinishedInfo>() {
            @Override
            public void accept(UnfinishedInfo unfinishedInfo) throws Exception {
                iSettlement.getSettlementSuccess(unfinishedInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault){
                    iSettlement.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iSettlement.showFail("网络错误");
                }else {
                    iSettlement.getSettlementFail();
                }
            }
        });
    }

    /**
     * Submits the merchant JSON along with step, model, no and token. On both the success and
     * error paths, the indicator from showLoad is dismissed before any other callback runs.
     */
    public void auditBasicInfo(){
        iSettlement.showLoad();
        auditLoader.audit(iSettlement.getStep(),iSettlement.getMchInJson(),iSettlement.getModel(),iSettlement.getNo(),iSettlement.getToken()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iSettlement.dissLoad();
                // The audit response string is set as the User's unfinishedId and saved through
                // ObjectUtils before auditSettlementSuccess is called.
                User user = ObjectUtils.getObject(new User());
                user.setUnfinishedId(s);
                ObjectUtils.saveObject(user);
                iSettlement.auditSettlementSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iSettlement.dissLoad();
                if (throwable instanceof Fault){
                    iSettlement.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iSettlement.showFail("网络错误");
                }else {
                    iSettlement.auditSettlementFail();
                }
            }
        });
    }

    /**
     * Loads the bank list without taking any input from the view. A failure that is neither a
     * Fault nor a network error goes to getBankFail.
     */
    public void getBanks(){
        bankLoader.getBankList().subscribe(new Consumer<List<Bank>>() {
            @Override
            public void accept(List<Bank> banks) throws Exception {
                iSettlement.getBankSuccess(banks);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault){
                    iSettlement.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iSettlement.showFail("网络错误");
                }else {
                    iSettlement.getBankFail();
                }
            }
        });
    }

    /**
     * Looks up card BIN data for the card number the view holds at call time. An error outside the
     * two known kinds goes to getCardBinFaul.
     */
    public void getCardBin(){
        bankLoader.getCardBin(iSettlement.getCardNo()).subscribe(new Consumer<CardBin>() {
            @Override
            public void accept(CardBin cardBin) throws Exception {
                iSettlement.getCardBinSuccess(cardBin);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault){
                    iSettlement.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iSettlement.showFail("网络错误");
                }else {
                    iSettlement.getCardBinFaul();
                }
            }
        });
    }

    /**
     * Uploads the file at the view's URL with its file type and the fixed tag IN_IMG, then passes
     * the whole BaseResponse to upLoadSuccess without unwrapping it.
     */
    public void imgUpLoad(){
        iSettlement.showLoad();
        Observable<BaseResponse<String>> ob = upLoadLoader.UpLoad(iSettlement.getFileType(),"IN_IMG",iSettlement.getUrl());
        // UpLoad can return null instead of an Observable. In that case the indicator is hidden,
        // the upload-failed text is shown, and the method returns without subscribing.
        if (ob == null){
            iSettlement.dissLoad();
            iSettlement.showFail("上传失败");
            return;
        }
        ob.subscribe(new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> stringBaseResponse) throws Exception {
                iSettlement.dissLoad();
                iSettlement.upLoadSuccess(stringBaseResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iSettlement.dissLoad();
                if (throwable instanceof Fault){
                    iSettlement.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iSettlement.showFail("网络错误");
                }else {
                    iSettlement.upLoadFail();
                }
            }
        });
    }

}
