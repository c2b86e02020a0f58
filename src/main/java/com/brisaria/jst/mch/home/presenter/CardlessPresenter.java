/*
 * Drives two requests. upload sends the file the view points to as an IN_IMG upload under the
 * view's module name and returns the response to the view. submit sends the photo ids, file URL,
 * review id, agreements and coordinates the view holds at that moment. Both hide the loader before
 * reporting and share one error handler.
 */
package com.brisaria.jst.mch.home.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.common.loader.UpLoadLoader;
import com.brisaria.jst.mch.home.model.loader.CardlessLoader;
import com.brisaria.jst.mch.home.view.activity.i.CardlessView;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Cardless authentication: uploads each photo the screen picks, then submits the photos, the
 * signed agreements and the merchant's position for review.
 */
public class CardlessPresenter {

    private final CardlessView view;
    private final CardlessLoader cardlessLoader;
    private final UpLoadLoader upLoadLoader;

    public CardlessPresenter(CardlessView view) {
        this.view = view;
        cardlessLoader = new CardlessLoader();
        upLoadLoader = new UpLoadLoader();
        view.initLoad();
    }

    public void upload() {
        view.showLoad();
        upLoadLoader.UpLoad(view.getModuleName(), "IN_IMG", view.getUrl()).subscribe(response -> {
            view.dissLoad();
            view.onUploadResult(response);
        }, this::onError);
    }

    public void submit() {
        // onLoadStart is called before showLoad, so the view hears of the submission before the
        // loader appears.
        view.onLoadStart();
        view.showLoad();
        // Every argument is read from the view at call time, so the ids are whatever earlier
        // upload results left in the view.
        cardlessLoader.submit(view.getFaceImageId(), view.getLicenseImageId(), view.getSecondPhotoId(), view.getPhotoId(),
                view.getFileUrl(), view.getReviewId(), view.getAgreements(), view.getAgreementPaths(),
                view.getLatitude(), view.getLongitude()).subscribe(status -> {
            view.dissLoad();
            // The record now waits for review.
            view.showFail("已提交，请等待审核");
            // onReset is called only after the confirmation message has been shown.
            view.onReset();
        }, this::onError);
    }

    /**
     * Shared by upload and submit. A server Fault shows its own message, HTTP errors and timeouts
     * show the network message, and anything else shows a generic failure message.
     */
    private void onError(Throwable e) {
        view.dissLoad();
        if (e instanceof Fault) {
            view.showFail(e.getMessage());
        } else if (e instanceof HttpException || e instanceof SocketTimeoutException) {
            view.showFail("网络错误");
        } else {
            view.showFail("操作失败");
        }
    }
}
