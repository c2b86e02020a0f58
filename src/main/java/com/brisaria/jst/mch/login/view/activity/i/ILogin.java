/*
 * Declares what the login screen supplies and receives: getters hand over the account, password,
 * code, mobile and device details; callbacks report the result of telephone login, account login
 * and login-code requests.
 */
package com.brisaria.jst.mch.login.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.login.model.bean.LoginResult;

public interface ILogin extends IBase {
    String getAccount();

    String getPassword();

    /**
     * Agreement and forget state are passed as strings, not booleans.
     */
    String isAgree();

    String getDeviceModel();

    String isForget();

    String getCode();

    String getMobile();

    String getMobileSerialNum();

    String getDeviceType();

    String getVersion();

    String getSysVersion();

    void LoginByTelSuccess(LoginResult loginResult);

    void LoginByTelFail();

    void LoginByAccountSuccess(LoginResult loginResult);

    void LoginByAccountFail();

    void getLoginCodeSuccess();

    void getLoginCodeFail();
}
