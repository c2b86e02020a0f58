/*
 * Runs the qualification step of a merchant audit for the IQualification fragment. Three lookups
 * fetch the authorized name, an agreement picture, and saved audit info for the current step,
 * model and number; none of them shows a loading indicator. auditQualification submits the step's
 * merchant JSON together with model, number and token. On success it stores the returned id as the
 * unfinished id in the persisted User, then tells the view. imgUpLoad sends a file under the fixed
 * IN_IMG category. Every request sorts errors into a Fault message, a network text, or its own
 * failure callback.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.loader.UpLoadLoader;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.home.model.bean.AgreementPhoto;
import com.brisaria.jst.mch.home.model.bean.AuthName;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;
import com.brisaria.jst.mch.home.model.loader.AuditLoader;
import com.brisaria.jst.mch.home.view.fragment.i.IQualification;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class QualificationPresenter {
    private IQualification iQualification;
    private AuditLoader auditLoader;
    private UpLoadLoader upLoadLoader;

    /**
     * Both loaders are created once and shared by every request this presenter makes. initLoad
     * runs before any request can start.
     */
    public QualificationPresenter(IQualification iQualification){
        this.iQualification = iQualification;
        auditLoader = new AuditLoader();
        upLoadLoader = new UpLoadLoader();
        iQualification.initLoad();
    }

    public void getAuthName(){
        auditLoader.getAuthName().subscribe(new Consumer<AuthName>() {
            @Override
            public void accept(AuthName authName) throws Throwable {
                iQualification.getAuthNameSuccess(authName);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (throwable instanceof Fault){
                    iQualification.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iQualification.showFail("网络错误");
                }else {
                    iQualification.getAuthNameFail();
                }
            }
        });
    }

    public void getAgreement(){
        // Model and number select the agreement and are read fresh from the view on each call.
        auditLoader.getAgreement(iQualification.getModel(),iQualification.getNo()).subscribe(new Consumer<AgreementPhoto>() {
            @Override
            public void accept(AgreementPhoto agreementPhoto) throws Throwable {
                iQualification.getAgreeSuccess(agreementPhoto);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (throwable instanceof Fault){
                    iQualification.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iQualification.showFail("网络错误");
                }else {
                    iQualification.getAgreeFail();
                }
            }
        });
    }

    public void getQualification(){
        // Step, model and number are read from the view at call time and passed in that order. The
        // audit submission below sends the same three values.
        auditLoader.getAuditInfo(iQualification.getStep(),iQualification.getModel(),iQualification.getNo()).subscribe(new Consumer<UnfinishedInfo>() {
            @Override
            public void accept(UnfinishedInfo info) throws Throwable {
                iQualification.getQualificationSuccess(info);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (throwable instanceof Fault){
                    iQualification.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iQualification.showFail("网络错误");
                }else {
                    iQualification.getQualificationFail();
                }
            }
        });
    }

    /**
     * Only this request and imgUpLoad show a loading indicator; both dismiss it on success and on
     * error before calling the view.
     */
    public void auditQualification(){
        iQualification.showLoad();
        // All five values (step, merchant JSON, model, number, token) are read once when the
        // request starts, so edits the user makes after this point are not sent.
        auditLoader.audit(iQualification.getStep(),iQualification.getMchInJson(),
                iQualification.getModel(),iQualification.getNo(),iQualification.getToken()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                iQualification.dissLoad();
                // The returned string is saved as the unfinished id before the view hears of
                // success, so anything the success callback opens can already read it from
                // storage.
                User user = ObjectUtils.getObject(new User());
                user.setUnfinishedId(s);
                ObjectUtils.saveObject(user);
                iQualification.auditQualificationSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                iQualification.dissLoad();
                if (throwable instanceof Fault){
                    iQualification.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iQualification.showFail("网络错误");
                }else {
                    iQualification.auditQualificationFail();
                }
            }
        });
    }

    public void imgUpLoad(){
        iQualification.showLoad();
        // The file location comes from the view's getUrl, together with its file type and the
        // fixed IN_IMG category.
        Observable<BaseResponse<String>> observable = upLoadLoader.UpLoad(iQualification.getFileType(),"IN_IMG",iQualification.getUrl());

        // A null observable means the upload never started. The indicator is dismissed here
        // because no subscriber callback will run to clear it.
        if(observable == null){
            iQualification.dissLoad();
            iQualification.showFail("上传失败");
            return;
        }

        observable.subscribe(new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> baseResponse) throws Throwable {
                iQualification.dissLoad();
                iQualification.upLoadSuccess(baseResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // The indicator is dismissed before the branch, so every error outcome clears it.
                iQualification.dissLoad();
                if (throwable instanceof Fault){
                    iQualification.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iQualification.showFail("网络错误");
                }else {
                    iQualification.upLoadFail();
                }
            }
        });
    }
}
