/*
 * ID-card login screen: LoginCretPresenter reads the phone, ID number, code and device details
 * from it, and reports request start and end, code sent and login success back.
 */
package com.brisaria.jst.mch.login.view.activity.i;

import com.brisaria.jst.mch.login.model.bean.LoginResult;
import com.nordebex.ui.base.i.IBase;

public interface LoginCretView extends IBase {

    void onLoginSuccess(LoginResult loginResult);

    void onCodeSent();

    void onRequestStart();

    void onRequestEnd();

    String getPhoneNumber();

    String getIdCardNumber();

    String getVerifyCode2();

    String getOsVersion();

    String getDeviceModel();

    String getPlatform();

    String getAppVersion();
}
