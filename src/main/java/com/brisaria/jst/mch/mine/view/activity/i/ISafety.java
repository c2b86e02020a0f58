/*
 * View contract for changing a password: it supplies an input code and a new password, and gets
 * code and password results back.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;

public interface ISafety extends IBase {

    String getInputCode();

    String getNewPwd();

    void getCodeSuccess();

    void getCodeFail();

    void amendPwdSuccess();

    void amendPwdFail();

}
