/*
 * Supplies an amount and a client IP as strings for opening payment auth, and receives the
 * resulting NFCPayInfo or a failure notice.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.home.model.bean.NFCPayInfo;

public interface INFCPay extends IBase{
    String getAmount();
    String getClientIp();


    void openPayAuthSuccess(NFCPayInfo nfcPayInfo);
    void openPayAuthFail();
}
