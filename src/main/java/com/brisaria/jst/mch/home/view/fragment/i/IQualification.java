/*
 * Getters supply file type, URL, merchant JSON, model, no, step and token. Results arrive through
 * success and failure pairs for upload, qualification info, agreement photo, auth name and the
 * qualification audit.
 */
package com.brisaria.jst.mch.home.view.fragment.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.home.model.bean.AgreementPhoto;
import com.brisaria.jst.mch.home.model.bean.AuthName;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;

public interface IQualification extends IBase {
    String getFileType();

    String getUrl();

    /**
     * Unlike the other success callbacks in this contract, the upload success receives the whole
     * BaseResponse wrapper rather than an unwrapped bean.
     */
    void upLoadSuccess(BaseResponse<String> data);

    void upLoadFail();

    String getMchInJson();

    String getModel();

    void getQualificationSuccess(UnfinishedInfo data);

    void getQualificationFail();

    void getAgreeSuccess(AgreementPhoto data);

    void getAgreeFail();

    void getAuthNameSuccess(AuthName data);

    void getAuthNameFail();

    String getNo();

    int getStep();

    String getToken();

    void auditQualificationSuccess();

    void auditQualificationFail();
}
