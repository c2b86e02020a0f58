/*
 * Loads one page of notices through NoticeLoader.GetNoticeList for whichever of two list views
 * built the presenter. Each constructor fills only its own view field. So getNotices needs an
 * instance made with a NoticeListView, and getNotice one made with an IMassage; the other pairing
 * dereferences null. Both methods pass page number, page size, then the two filter values in the
 * same order, and hand the whole ListData page to the view.
 */
package com.brisaria.jst.mch.mine.presenter;

import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.http.Fault;
import com.brisaria.jst.mch.mine.model.bean.Notice;
import com.brisaria.jst.mch.mine.model.loader.NoticeLoader;
import com.brisaria.jst.mch.mine.view.activity.i.IMassage;
import com.brisaria.jst.mch.mine.view.activity.i.NoticeListView;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Presenter for the paged notice list, of the older (IMassage) and the newer (NoticeListView)
 * screen. No loading indicator is used.
 */
public class NoticePresenter {
    private IMassage iMassage;
    private NoticeListView noticeListView;
    private NoticeLoader noticeLoader;

    public NoticePresenter(IMassage iMassage) {
        this.iMassage = iMassage;
        noticeLoader = new NoticeLoader();
    }

    public NoticePresenter(NoticeListView noticeListView) {
        this.noticeListView = noticeListView;
        noticeLoader = new NoticeLoader();
    }

    /**
     * The newer screen's page: its source app is the notice type and its filter the label.
     */
    public void getNotices() {
        // Next page and page size come from the view as Strings and are parsed with
        // Integer.parseInt. A blank or non-numeric value throws NumberFormatException before any
        // request, rather than going to the error consumer. The error consumer always ends with
        // onLoadFailed, even after showFail has run.
        noticeLoader.GetNoticeList(Integer.parseInt(noticeListView.getNextPage()),
                Integer.parseInt(noticeListView.getPageSize()),
                noticeListView.getFilterType(),
                noticeListView.getSourceApp()).subscribe(noticeListData -> noticeListView.onNoticesLoaded(noticeListData), e -> {
            if (e instanceof Fault) {
                noticeListView.showFail(e.getMessage());
            } else if (e instanceof HttpException || e instanceof SocketTimeoutException) {
                noticeListView.showFail("网络错误");
            }
            noticeListView.onLoadFailed();
        });
    }

    public void getNotice() {
        // The older view already gives page number and size as ints. Here getNoticeFail is skipped
        // whenever a Fault or network message was shown, unlike onLoadFailed in getNotices.
        noticeLoader.GetNoticeList(iMassage.getPageNo(),
                iMassage.getPageSize(),
                iMassage.getNoticeLabel(),
                iMassage.getNoticeType()).subscribe(new Consumer<ListData<Notice>>() {
            @Override
            public void accept(ListData<Notice> noticeListData) throws Exception {
                iMassage.getNoticeSuccess(noticeListData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (e instanceof Fault) {
                    iMassage.showFail(e.getMessage());
                    return;
                }
                if (e instanceof HttpException ||
                        e instanceof SocketTimeoutException) {
                    iMassage.showFail("网络错误");
                    return;
                }
                iMassage.getNoticeFail();
            }
        });
    }
}
