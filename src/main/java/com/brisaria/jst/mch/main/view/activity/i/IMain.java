/*
 * Two result callbacks, one for success and one for failure, added on top of IBase.
 */
package com.brisaria.jst.mch.main.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;

public interface IMain extends IBase {
    void agreeWarnSuccess();

    void agreeWarnFail();
}
