/*
 * View contract for one notice: it gives the notice id and receives the loaded Notice or a failure
 * callback.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.mine.model.bean.Notice;

public interface IMassageDetail extends IBase {

    int getNoticeId();

    void getNoticeSuccess(Notice notice);

    void getNoticeFail();
}
