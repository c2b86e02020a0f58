/*
 * Notice list screen: it supplies source app, page size, filter type and next page, all as text,
 * and receives a page of notices or a failure.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.mine.model.bean.Notice;
import com.nordebex.http.model.ListData;
import com.nordebex.ui.base.i.IBase;

public interface NoticeListView extends IBase {

    void onNoticesLoaded(ListData<Notice> data);

    void onLoadFailed();

    String getSourceApp();

    String getPageSize();

    String getFilterType();

    String getNextPage();
}
