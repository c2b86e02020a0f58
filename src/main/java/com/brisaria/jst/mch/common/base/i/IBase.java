/*
 * Callback contract for screens: loading dialog, failure prompts, network errors, login expiry.
 */
package com.brisaria.jst.mch.common.base.i;

/**
 * IBase 基类
 */

public interface IBase {

    void initLoad();

    void showLoad();

    void dissLoad();

    void showFail(String s);

    void httmError(Throwable t);

    void loginTimeOut();
}
