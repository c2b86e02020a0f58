/*
 * Uploads one file for the protocol screen. The view supplies the file and its type, UpLoadLoader
 * builds the upload with the fixed category IN_IMG, and the server response goes back to IProtocol
 * as is. Loading is shown at the start and dismissed on every exit path.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.loader.UpLoadLoader;
import com.brisaria.jst.mch.home.view.activity.i.IProtocol;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ProtocolPresenter {
    private IProtocol iProtocol;
    private UpLoadLoader upLoadLoader;

    public ProtocolPresenter(IProtocol iProtocol){
        this.iProtocol = iProtocol;
        upLoadLoader = new UpLoadLoader();
        iProtocol.initLoad();
    }

    public void imgUpLoad(){
        iProtocol.showLoad();
        Observable<BaseResponse<String>> observable = upLoadLoader.UpLoad(iProtocol.getFileType(),"IN_IMG",iProtocol.getFile());

        // A null observable means the upload could not be started. It is reported as a failure
        // with a fixed message, and the indicator is dismissed here because no subscriber callback
        // will run.
        if(observable == null){
            iProtocol.dissLoad();
            iProtocol.showFail("上传失败");
            return;
        }

        observable.subscribe(new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> baseResponse) throws Throwable {
                iProtocol.dissLoad();
                iProtocol.upLoadSuccess(baseResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                iProtocol.dissLoad();
                if (throwable instanceof Fault){
                    iProtocol.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    iProtocol.showFail("网络错误");
                }else {
                    iProtocol.upLoadFail();
                }
            }
        });
    }
}
