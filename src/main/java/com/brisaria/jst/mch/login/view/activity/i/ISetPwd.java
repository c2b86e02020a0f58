/*
 * Declares the password-setting screen: two password fields read in, plus success and failure
 * callbacks.
 */
package com.brisaria.jst.mch.login.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;

public interface ISetPwd extends IBase {
    String getPassword();

    String getRepeatPwd();

    void setPwdSuccess();

    void setPwdFail();
}
