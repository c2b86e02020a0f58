/*
 * Fetches one notice through NoticeLoader.GetNoticeDetail for whichever of two view types built
 * the presenter. Each constructor sets only its own view field and leaves the other null. So
 * getNoticeDetail needs an instance built with a NoticeDetailView, and getNotice one built with an
 * IMassageDetail. The other pairing dereferences a null field.
 */
package com.brisaria.jst.mch.mine.presenter;

import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.mine.model.bean.Notice;
import com.brisaria.jst.mch.mine.model.loader.NoticeLoader;
import com.brisaria.jst.mch.mine.view.activity.i.IMassageDetail;
import com.brisaria.jst.mch.mine.view.activity.i.NoticeDetailView;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Presenter for a single notice's detail, of the older (IMassageDetail) and the newer
 * (NoticeDetailView) screen. No loading indicator is used.
 */
public class NoticeDetailPresenter {
    private IMassageDetail iMassageDetail;
    private NoticeDetailView noticeDetailView;
    private NoticeLoader noticeLoader;

    public NoticeDetailPresenter(IMassageDetail iMassageDetail) {
        this.iMassageDetail = iMassageDetail;
        noticeLoader = new NoticeLoader();

    }

    public NoticeDetailPresenter(NoticeDetailView noticeDetailView) {
        this.noticeDetailView = noticeDetailView;
        noticeLoader = new NoticeLoader();
    }

    /**
     * The newer screen's notice, by the id its link carries.
     */
    public void getNoticeDetail() {
        // The id arrives as a String and goes through Integer.parseInt. A non-numeric or empty id
        // throws NumberFormatException here, before any request, instead of reaching the error
        // consumer. On error, showFail runs only for a Fault or a network error, but onLoadFailed
        // runs after every error, those two included.
        noticeLoader.GetNoticeDetail(Integer.parseInt(noticeDetailView.getNoticeId())).subscribe(notice -> noticeDetailView.showNotice(notice), e -> {
            if (e instanceof Fault) {
                noticeDetailView.showFail(e.getMessage());
            } else if (e instanceof HttpException || e instanceof SocketTimeoutException) {
                noticeDetailView.showFail("网络错误");
            }
            noticeDetailView.onLoadFailed();
        });
    }

    public void getNotice() {
        // The older view gives the id as an int directly. Here getNoticeFail runs only when the
        // error is neither a Fault nor a network error.
        noticeLoader.GetNoticeDetail(iMassageDetail.getNoticeId()).subscribe(new Consumer<Notice>() {
            @Override
            public void accept(Notice notice) throws Exception {
                iMassageDetail.getNoticeSuccess(notice);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (e instanceof Fault) {
                    iMassageDetail.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iMassageDetail.showFail("网络错误");
                    return;
                }
                iMassageDetail.getNoticeFail();
            }
        });
    }
}
