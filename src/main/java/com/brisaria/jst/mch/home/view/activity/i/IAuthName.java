/*
 * Callback contract for name authentication. It supplies an upload URL and file type, three
 * identity image ids and the legal-person fields, and is told the outcome of each upload and of
 * the authentication request.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.BaseResponse;

public interface IAuthName extends IBase{

    void upLoadSuccess(BaseResponse<String> userAuth);
    void upLoadFail();


    void AuthNameSuccess(String authStatus);
    void AuthNmaeFail();


    String getUrl();
    String getFileType();


    String getIdentityFrontId();
    String getIdentityReverseId();
    String getHandHeldPhotoId();

    String getLegalName();
    String getLegalCertificateNo();
    String getLegalCertificateBegin();
    String getLegalCertificateEnd();

}
