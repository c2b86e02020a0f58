/*
 * View contract for binding merchants: getters supply merchant number, merchant code, legal name
 * and legal certificate number. Paired success and fail callbacks report the merchant list, bind
 * and unbind results.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.Merchant;

import java.util.List;

public interface IBindMch extends IBase {

    String getMchNo();

    String getMchCode();

    String getLegalName();

    String getLegalCertificateNo();

    void getMerchantListSuccess(List<Merchant> merchants);

    void getMerchantListFail();

    void bindMchSuccess();

    void bindMchFail();

    void unBindMchSuccess();

    void unBindMchFail();
}
