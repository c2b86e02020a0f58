/*
 * View contract for a paged notice list: it supplies notice type, label, page number and page
 * size. It gets back one page as ListData of Notice, or a failure call.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.mine.model.bean.Notice;

public interface IMassage extends IBase {

    String getNoticeType();
    String getNoticeLabel();
    int getPageNo();
    int getPageSize();

    void getNoticeSuccess(ListData<Notice> noticeListData);

    void getNoticeFail();
}
