/*
 * Callback contract that receives either the loaded list of Card entries or a failure notice.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.Card;

import java.util.List;

public interface ICard extends IBase{
    void getCardListSuccess(List<Card> cardList);
    void getCardListFail();
}
