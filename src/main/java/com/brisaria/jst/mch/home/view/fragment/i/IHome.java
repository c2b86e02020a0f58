/*
 * Only getNoticeType supplies input here; the other six methods are success and failure callback
 * pairs for banners, notices and the mall URL string.
 */
package com.brisaria.jst.mch.home.view.fragment.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.Banner;
import com.brisaria.jst.mch.mine.model.bean.Notice;

import java.util.List;

public interface IHome extends IBase {
    String getNoticeType();

    void getBannerSuccess(List<Banner> data);

    void getBannerFail();

    void getNoticeSuccess(List<Notice> data);

    void getNoticeFail();

    void getMallUrlSuccess(String data);

    void getMallUrlFail();
}
