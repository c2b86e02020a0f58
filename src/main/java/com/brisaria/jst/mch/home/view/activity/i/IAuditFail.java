/*
 * Supplies its MchNo value and receives either an audit-failure reason string or a failure notice.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;

public interface IAuditFail extends IBase{
    void getAuditFailSuccess(String reason);
    void getAuditFailFail();

    String getMchNo();

}
