/*
 * View contract that receives the total trade amount as a string, or is told that fetching it
 * failed.
 */
package com.brisaria.jst.mch.life.view.fragment.i;

import com.brisaria.jst.mch.common.base.i.IBase;

public interface ILife extends IBase {
    void getTotalTradeSuccess(String totalTrade);

    void getTotalTradeFail();
}
