/*
 * Getters supply paging (page number and size), a device SN and a merchant number. The rest are
 * success and failure callback pairs for the audit list, adding a terminal, the default SN,
 * changing a merchant and binding a merchant.
 */
package com.brisaria.jst.mch.home.view.fragment.i;

import com.brisaria.jst.mch.common.base.i.IBase;
import com.brisaria.jst.mch.common.bean.ListData;
import com.brisaria.jst.mch.home.model.bean.Audit;

public interface IAuditMch extends IBase {
    int getPageNo();

    int getPageSize();

    void getAuditMchFail();

    void getAuditMchListSuccess(ListData<Audit> data);

    String getDeviceSn();

    void addTerminalSuccess();

    void addTerminalFail();

    String getMchNo();

    void getDefSnSuccess(String def);

    void getDefSnFail();

    void changeMchSuccess();

    void changeMchFail();

    void bindMchSuccess();

    void bindMchFail();
}
