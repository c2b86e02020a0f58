/*
 * Supplies the two MCC class values and receives either the full MCC list or a second MCC list,
 * each with its own failure callback.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.MCC;

import java.util.List;

public interface IMCC extends IBase{
    void getAllMCCSuccess(List<MCC> data);
    void getAllMCCFail();

    void getMCCSuccess(List<MCC> data);
    void getMCCFail();

    String getMccCls();
    String getMccBizCls();
}
