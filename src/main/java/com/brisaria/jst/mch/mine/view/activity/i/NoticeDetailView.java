/*
 * Notice detail screen: it supplies the notice id as text and receives the notice or a load
 * failure.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.mine.model.bean.Notice;
import com.nordebex.ui.base.i.IBase;

public interface NoticeDetailView extends IBase {

    void showNotice(Notice notice);

    String getNoticeId();

    void onLoadFailed();
}
