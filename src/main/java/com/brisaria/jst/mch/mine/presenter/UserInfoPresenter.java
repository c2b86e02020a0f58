/*
 * Drives the user-info screen's network actions: changing the head image, requesting a
 * phone-change code, changing the phone number and uploading an image file. Each public method
 * reads its inputs from the IUserInfo view at call time, shows a loading indicator, subscribes to
 * a loader Observable and reports back through view callbacks. Both callbacks of every
 * subscription dismiss the indicator first. Errors always take the same three-way split: a Fault
 * shows its own message, an HTTP or timeout error shows a fixed network-error text, and anything
 * else calls that action's own failure method.
 */
package com.brisaria.jst.mch.mine.presenter;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.loader.UpLoadLoader;
import com.brisaria.jst.mch.mine.model.loader.MineLoader;
import com.brisaria.jst.mch.mine.view.activity.i.IUserInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class UserInfoPresenter {

    private MineLoader mineLoader;
    private UpLoadLoader upLoadLoader;
    private IUserInfo iUserInfo;

    /**
     * The view is told to initLoad during construction, so it must be able to set up its loading
     * UI before this presenter is assigned to it.
     */
    public UserInfoPresenter(IUserInfo iUserInfo){
        this.iUserInfo = iUserInfo;
        mineLoader = new MineLoader();
        upLoadLoader = new UpLoadLoader();
        iUserInfo.initLoad();
    }

    public void modifyHeadImg(){
        iUserInfo.showLoad();
        // The head image value is read once here, so later changes in the view do not affect this
        // request.
        mineLoader.modifyHeadImg(iUserInfo.getHeadImg()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iUserInfo.dissLoad();
                iUserInfo.modifyHeadImgSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iUserInfo.dissLoad();
                // Fault is tested before the transport errors, so a Fault always shows its own
                // message and never reaches modifyHeadImgFail.
                if (throwable instanceof Fault){
                    iUserInfo.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iUserInfo.showFail("网络错误");
                }else {
                    iUserInfo.modifyHeadImgFail();
                }
            }
        });
    }


    public void getModifyTelCode(){
        iUserInfo.showLoad();
        mineLoader.getModifyTelCode(iUserInfo.getTelephone()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iUserInfo.dissLoad();
                iUserInfo.getCodeSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iUserInfo.dissLoad();
                if (throwable instanceof Fault){
                    iUserInfo.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iUserInfo.showFail("网络错误");
                }else {
                    iUserInfo.getCodeFail();
                }
            }
        });
    }


    public void ModifyTel(){
        iUserInfo.showLoad();
        // The telephone is read again at call time, so the number sent with the typed code is
        // whatever the view holds now, not necessarily the one the code was requested for.
        mineLoader.ModifyTel(iUserInfo.getTelephone(),iUserInfo.getInputCode()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iUserInfo.dissLoad();
                iUserInfo.modifyTelSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iUserInfo.dissLoad();
                if (throwable instanceof Fault){
                    iUserInfo.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iUserInfo.showFail("网络错误");
                }else {
                    iUserInfo.modifyTelFail();
                }
            }
        });
    }


    public void imgUpLoad(){
        iUserInfo.showLoad();
        // The second argument fixes the upload category, while the file type and the local path
        // come from the view.
        Observable<BaseResponse<String>> observable = upLoadLoader.UpLoad(iUserInfo.getFileType(),"HEAD_IMG",iUserInfo.getUrl());
        // A null Observable means no upload was started, so the indicator is hidden and a fixed
        // failure text is shown without subscribing.
        if (observable == null){
            iUserInfo.dissLoad();
            iUserInfo.showFail("上传失败");
            return;
        }
        observable.subscribe(new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                iUserInfo.dissLoad();
                // Only the response's data field reaches the view, and the other response fields
                // are ignored here.
                iUserInfo.upLoadSuccess(response.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                iUserInfo.dissLoad();
                if (throwable instanceof Fault){
                    iUserInfo.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iUserInfo.showFail("网络错误");
                }else {
                    iUserInfo.upLoadFail();
                }
            }
        });
    }
    
}
