/*
 * View contract that receives a loaded Settlement through getSettlementSuccess, with
 * getSettlementFile as its second, argument-free callback.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.Settlement;

public interface ISettlement extends IBase {

    void getSettlementSuccess(Settlement settlement);

    void getSettlementFile();
}
