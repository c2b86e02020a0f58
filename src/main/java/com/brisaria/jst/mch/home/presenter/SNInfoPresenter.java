/*
 * Presenter for the add-SN-info view. It reads step, model, no, token and merchant JSON from the
 * IAddSnInfo view, sends them through an AuditLoader, and routes each result or error back to view
 * callbacks. The constructor calls initLoad on the view, so the view must be ready when it is
 * passed in. getQualification fetches the current audit data, and auditQualification submits it
 * and stores the returned id on the User.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.http.Fault;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;
import com.brisaria.jst.mch.home.model.loader.AuditLoader;
import com.brisaria.jst.mch.home.view.fragment.i.IAddSnInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class SNInfoPresenter {

    private IAddSnInfo iAddSnInfo;
    private AuditLoader auditLoader;

    /**
     * Keeps the view for every later request and creates the loader; the view's initLoad runs
     * before the constructor returns.
     */
    public SNInfoPresenter(IAddSnInfo iAddSnInfo) {
        this.iAddSnInfo = iAddSnInfo;
        auditLoader = new AuditLoader();
        iAddSnInfo.initLoad();
    }

    /**
     * Fetches UnfinishedInfo for the view's current step, model and no without showing a loading
     * indicator, then hands the bean to getAddSNInfoSuccess.
     */
    public void getQualification(){
        auditLoader.getAuditInfo(iAddSnInfo.getStep(),iAddSnInfo.getModel(),iAddSnInfo.getNo()).subscribe(new Consumer<UnfinishedInfo>() {
            @Override
            public void accept(UnfinishedInfo unfinishedInfo) throws Exception {
                iAddSnInfo.getAddSNInfoSuccess(unfinishedInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are checked in order: a Fault shows its own message, HttpException or
                // SocketTimeoutException shows a fixed network-error text, and anything else falls
                // through to getAddSnInfoFail.
                if (throwable instanceof Fault){
                    iAddSnInfo.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iAddSnInfo.showFail("网络错误");
                }else {
                    iAddSnInfo.getAddSnInfoFail();
                }
            }
        });
    }

    public void auditQualification(){
        iAddSnInfo.showLoad();
        auditLoader.audit(iAddSnInfo.getStep(),iAddSnInfo.getMchInJson(),iAddSnInfo.getModel(),iAddSnInfo.getNo(),iAddSnInfo.getToken()).subscribe(new Consumer<String>() {


            @Override
            public void accept(String s) throws Exception {
                iAddSnInfo.dissLoad();
                // The string returned by the audit becomes the User's unfinishedId, which is saved
                // back through ObjectUtils before the view is told of success.
                User user = ObjectUtils.getObject(new User());
                user.setUnfinishedId(s);
                ObjectUtils.saveObject(user);
                iAddSnInfo.auditAddSnInfoSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Every error branch hides the loading indicator first, so it always pairs with
                // the showLoad call at the start of the method.
                iAddSnInfo.dissLoad();
                if (throwable instanceof Fault){
                    iAddSnInfo.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException||throwable instanceof SocketTimeoutException){
                    iAddSnInfo.showFail("网络错误");
                }else {
                    iAddSnInfo.auditAddSnInfoFail();
                }
            }
        });
    }

}
