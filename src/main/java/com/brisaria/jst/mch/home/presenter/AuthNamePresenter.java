/*
 * Handles real-name verification: images are uploaded through UpLoadLoader, and the verification
 * form is sent through AuditLoader as a map built from the IAuthName view. Both requests show a
 * loading indicator and close it in every outcome before reporting. Failures split the same way in
 * both: a Fault shows its message, HTTP or timeout errors show a fixed network-error text, and
 * anything else goes to the view's specific failure callback.
 */
package com.brisaria.jst.mch.home.presenter;

import android.util.ArrayMap;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.loader.UpLoadLoader;
import com.brisaria.jst.mch.home.model.loader.AuditLoader;
import com.brisaria.jst.mch.home.view.activity.i.IAuthName;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.Map;

import retrofit2.HttpException;

public class AuthNamePresenter {

    private IAuthName iAuthName;
    private AuditLoader auditLoader;
    private UpLoadLoader upLoadLoader;

    public AuthNamePresenter(IAuthName iAuthName) {
        this.iAuthName = iAuthName;
        auditLoader = new AuditLoader();
        upLoadLoader = new UpLoadLoader();
        // Called once here, after both loaders are created.
        iAuthName.initLoad();
    }

    /**
     * 实名认证
     */
    public void authName() {
        iAuthName.showLoad();
        // The map is built at the moment of the call, so it reflects whatever the view's fields
        // hold then.
        auditLoader.authName(getMap()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iAuthName.dissLoad();
                iAuthName.AuthNameSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iAuthName.dissLoad();
                if (throwable instanceof Fault) {
                    iAuthName.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAuthName.showFail("网络错误");
                } else {
                    iAuthName.AuthNmaeFail();
                }
            }
        });
    }

    /**
     * 图片上传
     */
    public void imgUpLoad() {
        iAuthName.showLoad();
        // File type and URL come from the view; the second argument is a fixed tag passed to every
        // upload from this screen.
        Observable<BaseResponse<String>> observable = upLoadLoader.UpLoad(iAuthName.getFileType(), "IN_IMG", iAuthName.getUrl());
        // When UpLoad returns null, no consumer will ever run, so the indicator must be closed
        // here and a fixed upload-failed message shown before returning.
        if (observable == null) {
            iAuthName.dissLoad();
            iAuthName.showFail("上传失败");
            return;
        }
        observable.subscribe(new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> stringBaseResponse) throws Exception {
                iAuthName.dissLoad();
                // The whole BaseResponse is passed on, not just its data string.
                iAuthName.upLoadSuccess(stringBaseResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iAuthName.dissLoad();
                if (throwable instanceof Fault) {
                    iAuthName.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    iAuthName.showFail("网络错误");
                } else {
                    iAuthName.upLoadFail();
                }
            }
        });
    }

    /**
     * Collects the seven fields that authName sends into an ArrayMap; values are taken from the
     * view as they are, so a null from a getter is stored as null.
     */
    private Map<String, Object> getMap() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("identityFrontId", iAuthName.getIdentityFrontId());
        map.put("identityReverseId", iAuthName.getIdentityReverseId());
        map.put("handHeldPhotoId", iAuthName.getHandHeldPhotoId());
        map.put("legalName", iAuthName.getLegalName());
        map.put("legalCertificateNo", iAuthName.getLegalCertificateNo());
        map.put("legalCertificateBegin", iAuthName.getLegalCertificateBegin());
        map.put("legalCertificateEnd", iAuthName.getLegalCertificateEnd());
        return map;
    }
}
