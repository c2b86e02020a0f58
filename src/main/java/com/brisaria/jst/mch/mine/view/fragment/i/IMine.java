/*
 * View contract: four requests (share data, merchant list, merchant switch, balance) each report
 * back through a paired fail or success callback, while getMchNo hands a value to the caller.
 */
package com.brisaria.jst.mch.mine.view.fragment.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.Merchant;
import com.brisaria.jst.mch.mine.model.bean.Share;

import java.util.List;

public interface IMine extends IBase {

    //获取分享数据
    void getShareFail();

    void getShareSuccess(Share share);

    //获取商户列表
    void getMerchantListFail();

    void getMerchantListSuccess(List<Merchant> list);

    //切换商户号
    void changeMchFail();

    void changeMchSuccess();

    //查看余额
    void getBalanceFail();

    /**
     * The balance arrives as a String, not a number.
     */
    void getBalanceSuccess(String balance);

    /**
     * Unlike the callbacks, this returns a value instead of receiving a result.
     */
    String getMchNo();
}
