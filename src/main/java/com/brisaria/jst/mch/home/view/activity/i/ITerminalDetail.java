/*
 * Supplies a numeric device id and receives either a Terminal or a failure notice.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.Terminal;

public interface ITerminalDetail extends IBase{
    int getDeviceId();
    void getTerminalSuccess(Terminal terminal);
    void getTerminalFail();
}
