/*
 * Supplies the bank short no and city code for a branch query, then receives either the Branch
 * list or a failure notice.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.mine.model.bean.Branch;

import java.util.List;

public interface ISubBank extends IBase {
    void getSubBankSuccess(List<Branch> data);
    void getSubBankFail();


    String getBankShortNo();
    String getCityCode();
}
