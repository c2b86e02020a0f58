/*
 * Loads merchant category lists for the IMCC view. One list is filtered by two category values the
 * view supplies, and the other is unfiltered. Both show a loading indicator first and dismiss it
 * on success and on error before reporting, so each showLoad is matched by one dissLoad. The
 * constructor calls initLoad on the view.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.bean.MCC;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.loader.MccLoader;
import com.brisaria.jst.mch.home.view.activity.i.IMCC;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;

public class MCCPresenter {
    private IMCC imcc;
    private MccLoader mccLoader;

    public MCCPresenter(IMCC imcc){
        this.imcc = imcc;
        mccLoader = new MccLoader();
        imcc.initLoad();
    }

    public void getMccList(){
        imcc.showLoad();
        // Both filter values are read from the view when the request starts and are passed in the
        // order getMccCls, then getMccBizCls.
        mccLoader.getMccList(imcc.getMccCls(),imcc.getMccBizCls()).subscribe(new Consumer<List<MCC>>() {
            @Override
            public void accept(List<MCC> list) throws Throwable {
                imcc.dissLoad();
                imcc.getMCCSuccess(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // The indicator is dismissed before branching, so every error path clears it,
                // including the ones that end in showFail.
                imcc.dissLoad();
                if (throwable instanceof Fault){
                    imcc.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    imcc.showFail("网络错误");
                }else {
                    imcc.getMCCFail();
                }
            }
        });
    }

    public void getAllMccList(){
        imcc.showLoad();
        // No filter is sent here. Results go to the separate getAllMCCSuccess and getAllMCCFail
        // callbacks, so the view can tell this list apart from the filtered one.
        mccLoader.GetMccAll().subscribe(new Consumer<List<MCC>>() {
            @Override
            public void accept(List<MCC> list) throws Throwable {
                imcc.dissLoad();
                imcc.getAllMCCSuccess(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                imcc.dissLoad();
                if (throwable instanceof Fault){
                    imcc.showFail(throwable.getMessage());
                }else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException){
                    imcc.showFail("网络错误");
                }else {
                    imcc.getAllMCCFail();
                }
            }
        });
    }
}
