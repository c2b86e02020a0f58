/*
 * View contract that receives an online customer-service url or a failure callback.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;

public interface IService extends IBase {

    void getOnlineCustmSuccess(String custmUrl);

    void getOnlineCustmFail();
}
