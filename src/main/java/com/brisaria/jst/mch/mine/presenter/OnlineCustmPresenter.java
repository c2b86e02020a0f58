/*
 * Fetches a String through OnlineCustmLoader.onlineCustm and hands it to the IService view. The
 * loading indicator is prepared in the constructor, shown during the request, and dismissed before
 * either outcome is reported.
 */
package com.brisaria.jst.mch.mine.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.mine.model.loader.OnlineCustmLoader;
import com.brisaria.jst.mch.mine.view.activity.i.IService;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class OnlineCustmPresenter {
    private IService iService;

    private OnlineCustmLoader onlineCustmLoader;

    public OnlineCustmPresenter(IService iService) {
        this.iService = iService;
        onlineCustmLoader = new OnlineCustmLoader();
        iService.initLoad();
    }

    public void onlineCustm() {
        iService.showLoad();
        onlineCustmLoader.onlineCustm().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                iService.dissLoad();
                iService.getOnlineCustmSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                iService.dissLoad();
                // The String from a success is passed through as received. For errors, a Fault
                // shows its own message and an HTTP error or socket timeout a fixed one; only any
                // other error reaches getOnlineCustmFail.
                if (e instanceof Fault) {
                    iService.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iService.showFail("网络错误");
                    return;
                }
                iService.getOnlineCustmFail();
            }
        });
    }
}
