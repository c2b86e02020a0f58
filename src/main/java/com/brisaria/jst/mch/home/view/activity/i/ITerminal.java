/*
 * Supplies a device Sn plus page number and page size. It receives either a paged terminal list or
 * the result of adding a terminal, each with its own failure callback.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.home.model.bean.Terminal;

public interface ITerminal extends IBase{

    String getDeviceSn();


    void getTerminalListSuccess(ListData<Terminal> listData);
    void getTerminalListFail();

    void addTerminalSuccess();
    void addTerminalFail();



    int getPageNo();
    int getPageSize();


}
