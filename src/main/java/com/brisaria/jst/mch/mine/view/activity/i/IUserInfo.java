/*
 * View contract for the user info screen with two flows. One uploads a file and saves it as the
 * head image; the other changes the telephone using an input code. Each step reports success or
 * failure.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;

public interface IUserInfo extends IBase {

    String getHeadImg();

    String getFileType();

    String getUrl();

    void upLoadSuccess(String url);

    void upLoadFail();

    void modifyHeadImgSuccess();

    void modifyHeadImgFail();

    String getTelephone();

    String getInputCode();

    void getCodeSuccess();

    void getCodeFail();

    void modifyTelSuccess();

    void modifyTelFail();
}
