/*
 * Supplies a file and its file type for upload, and receives either the upload's wrapped string
 * response or a failure notice.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.BaseResponse;

public interface IProtocol extends IBase{

    String getFile();
    String getFileType();


    void upLoadSuccess(BaseResponse<String> userAuth);
    void upLoadFail();
}
