/*
 * Callback contract that receives either the loaded merchant list or a failure notice; it supplies
 * no query values of its own.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.Merchant;

import java.util.List;

public interface IMerchant extends IBase {
    void getMerchantListSuccess(List<Merchant> merchantList);
    void getMerchantListFail();
}
