/*
 * A view contract in which the implementer supplies request inputs through getters (merchant JSON,
 * model, no, step, token) and receives results through paired success and failure callbacks.
 */
package com.brisaria.jst.mch.home.view.fragment.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;

public interface IAddSnInfo extends IBase {
    String getMchInJson();

    String getModel();

    String getNo();

    int getStep();

    void getAddSNInfoSuccess(UnfinishedInfo data);

    void getAddSnInfoFail();

    String getToken();

    void auditAddSnInfoSuccess();

    void auditAddSnInfoFail();
}
