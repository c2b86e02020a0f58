/*
 * Sends the merchant number and the new short name in one request, showing the loader while it
 * runs. It calls onFinish on success or onSubmitFail on any error.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.loader.ModifyNameLoader;
import com.brisaria.jst.mch.home.view.activity.i.ModifyNameView;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Submits the merchant's new short name for review.
 */
public class ModifyNamePresenter {

    private final ModifyNameView view;
    private final ModifyNameLoader modifyNameLoader;

    public ModifyNamePresenter(ModifyNameView view) {
        this.view = view;
        modifyNameLoader = new ModifyNameLoader();
        view.initLoad();
    }

    public void submit() {
        view.showLoad();
        modifyNameLoader.modifyShortName(view.getMchNo(), view.getMchShortName()).subscribe(s -> {
            view.dissLoad();
            view.onFinish();
        }, e -> {
            // A Fault shows its text, and HTTP errors and timeouts show the network message. Other
            // errors show no message, and onSubmitFail runs in every case.
            view.dissLoad();
            if (e instanceof Fault) {
                view.showFail(e.getMessage());
            } else if (e instanceof HttpException || e instanceof SocketTimeoutException) {
                view.showFail("网络错误");
            }
            view.onSubmitFail();
        });
    }
}
