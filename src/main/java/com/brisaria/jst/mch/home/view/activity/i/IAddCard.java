/*
 * Callback contract for adding a bank card. It supplies the card number, note code and user
 * mobile, and receives card info, add-card code, add-card and card-bin outcomes through paired
 * success and fail callbacks.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.CardUser;
import com.brisaria.jst.mch.mine.model.bean.CardBin;

public interface IAddCard extends IBase{
    String getBankCardNo();
    String getNoteCode();



    void getCardInfoSuccess(CardUser cardUser);
    void getCardInfoFail();


    void getAddCardCodeSuccess();
    void getAddCardCodeFail();

    void addCardSuccess();
    void addCardFail();

    void getCardBinSuccess(CardBin cardBin);
    void getCardBinFaul();

    String getUserMobile();

}
