/*
 * Drives the merchant basic-info form: it reads the authenticated name, loads merchant data for
 * the step, model and number the view supplies, and submits the form. All three methods read their
 * inputs from the IBasicInfo view and report back through its callbacks, and only the submit shows
 * a loading indicator. A successful submit also records the returned id on the locally stored User
 * before telling the view. Errors split into a Fault message, a fixed network-error text for HTTP
 * or timeout errors, and the specific failure callback.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.http.Fault;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.home.model.bean.AuthName;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;
import com.brisaria.jst.mch.home.model.loader.AuditLoader;
import com.brisaria.jst.mch.home.view.fragment.i.IBasicInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class BasicInfoPresenter {

    private IBasicInfo iBasicInfo;
    private AuditLoader auditLoader;

    public BasicInfoPresenter(IBasicInfo iBasicInfo) {
        this.iBasicInfo = iBasicInfo;
        // The constructor does not call initLoad; auditBasicInfo calls it itself before showing
        // the indicator.
        auditLoader = new AuditLoader();
    }

    /**
     * 获取认证名称
     */
    public void getAuthName() {
        auditLoader.getAuthName().subscribe(new Consumer<AuthName>() {
            @Override
            public void accept(AuthName authName) throws Exception {
                iBasicInfo.getAuthNameSuccess(authName);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    iBasicInfo.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iBasicInfo.showFail("网络错误");
                } else {
                    iBasicInfo.getAuthNameFail();
                }
            }
        });
    }

    /**
     * 获取待审核的商户
     */
    public void getBasicInfo(){
        // Step, model and number come from the view, and the same three getters also feed
        // auditBasicInfo.
        auditLoader.getAuditInfo(iBasicInfo.getStep(),iBasicInfo.getModel(),iBasicInfo.getNo()).subscribe(new Consumer<UnfinishedInfo>() {
            @Override
            public void accept(UnfinishedInfo unfinishedInfo) throws Exception {
                iBasicInfo.getBasicInfoSuccess(unfinishedInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof Fault) {
                    iBasicInfo.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iBasicInfo.showFail("网络错误");
                } else {
                    iBasicInfo.getBasicInfoFail();
                }
            }
        });
    }

    /**
     * 提交商户资料
     */
    public void auditBasicInfo(){
        // initLoad runs on every submit, immediately before showLoad.
        iBasicInfo.initLoad();
        iBasicInfo.showLoad();
        // Besides step, model and number, the submit sends the form as JSON plus a token, all read
        // from the view.
        auditLoader.audit(iBasicInfo.getStep(),iBasicInfo.getMchJson(),iBasicInfo.getModel(),iBasicInfo.getNo(), iBasicInfo.getToken()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iBasicInfo.dissLoad();
                // Reads the stored User via ObjectUtils, passing a fresh User, sets its unfinished
                // id to the string the loader returned, and saves it again; this happens before
                // auditBasicInfoSuccess, so the stored value is already updated when the view
                // reacts.
                User user = ObjectUtils.getObject(new User());
                user.setUnfinishedId(s);
                ObjectUtils.saveObject(user);
                iBasicInfo.auditBasicInfoSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iBasicInfo.dissLoad();
                if (throwable instanceof Fault) {
                    iBasicInfo.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iBasicInfo.showFail("网络错误");
                } else {
                    iBasicInfo.auditBasicInfoFail();
                }
            }
        });
    }
}
