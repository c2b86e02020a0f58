/*
 * Sends one resubmit request for the cardless authentication and reports the outcome to the view.
 * The loading indicator stays up only while the request runs. Success ends in onSubmitSuccess,
 * while every failure ends in onDismiss.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.home.model.loader.CardlessLoader;
import com.brisaria.jst.mch.home.view.activity.i.CardlessFailView;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Submits the current merchant's failed cardless authentication for review again.
 */
public class CardlessFailPresenter {

    private final CardlessFailView view;
    private final CardlessLoader cardlessLoader;

    public CardlessFailPresenter(CardlessFailView view) {
        this.view = view;
        cardlessLoader = new CardlessLoader();
        view.initLoad();
    }

    public void submit() {
        view.showLoad();
        cardlessLoader.resubmit().subscribe(s -> {
            view.dissLoad();
            view.onSubmitSuccess();
        }, e -> {
            // The message depends on the error kind: a Fault shows its own text, and HTTP errors
            // and timeouts show the network message. Other errors show nothing, but onDismiss
            // still runs in every failure case.
            view.dissLoad();
            if (e instanceof Fault) {
                view.showFail(e.getMessage());
            } else if (e instanceof HttpException || e instanceof SocketTimeoutException) {
                view.showFail("网络错误");
            }
            view.onDismiss();
        });
    }
}
