/*
 * Callback contract that receives either the loaded list of Bank entries or a failure notice.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.mine.model.bean.Bank;

import java.util.List;

public interface IBank extends IBase{
    void getBankSuccess(List<Bank> data);
    void getBankFail();
}
