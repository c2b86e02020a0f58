/*
 * Loads a page of notices, or one notice by id, each as an Observable whose errors go through
 * AutoLoginLoad.
 */
package com.brisaria.jst.mch.mine.model.loader;

import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.common.http.AutoLoginLoad;
import com.brisaria.jst.mch.common.http.DataLoad;
import com.brisaria.jst.mch.common.http.EncryptRetrofitServiceManager;
import com.brisaria.jst.mch.common.http.ObjectLoader;
import com.brisaria.jst.mch.mine.model.bean.Notice;
import com.brisaria.jst.mch.mine.model.service.NoticeService;

import io.reactivex.rxjava3.core.Observable;

public class NoticeLoader extends ObjectLoader {

    private NoticeService noticeService;

    public NoticeLoader() {
        noticeService = EncryptRetrofitServiceManager.getInstance().create(NoticeService.class);
    }

    public Observable<ListData<Notice>> GetNoticeList(int pageNo, int pageSize, String noticeLabel, String noticeType) {
        // The label and type arrive in the order label, type but are passed on as type, label to
        // match NoticeService's fields, so swapping them here would send each value under the
        // other's name. Unlike the other loaders, DataLoad is applied before observe, inside its
        // argument.
        return observe(noticeService.GetNoticeList("1",pageNo,pageSize,noticeType,noticeLabel)
                .map(new DataLoad<ListData<Notice>>()))
                .retryWhen(new AutoLoginLoad());
    }

    public Observable<Notice> GetNoticeDetail(int noticeId) {
        // The id is forwarded as an int. The single Notice comes out of DataLoad before observe
        // wraps the stream.
        return observe(noticeService.GetNoticeDetail("1",noticeId)
                .map(new DataLoad<Notice>()))
                .retryWhen(new AutoLoginLoad());
    }
}
