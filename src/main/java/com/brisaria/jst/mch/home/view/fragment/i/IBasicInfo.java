/*
 * Getters supply merchant JSON, model, step, no and token. Results arrive through success and
 * failure pairs for basic info, auth name and the basic-info audit.
 */
package com.brisaria.jst.mch.home.view.fragment.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.AuthName;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;

public interface IBasicInfo extends IBase {
    String getMchJson();

    String getModel();

    int getStep();

    String getNo();

    void getBasicInfoSuccess(UnfinishedInfo data);

    void getBasicInfoFail();

    void getAuthNameSuccess(AuthName data);

    void getAuthNameFail();

    String getToken();

    void auditBasicInfoSuccess();

    void auditBasicInfoFail();
}
