/*
 * View contract for an agency application: getters supply the applicant's name, mobile, wechat,
 * province and city codes and names, and company. Two callbacks report whether the submission
 * worked.
 */
package com.brisaria.jst.mch.mine.view.activity.i;

import com.brisaria.jst.mch.common.base.i.IBase;

public interface IAgency extends IBase {

    String getApplName();

    String getApplMobile();

    String getApplWechat();

    String getApplProvinceCode();

    String getApplCityCode();

    String getApplProvinceName();

    String getApplCityName();

    String getApplCompany();

    void applyAgencySuccess();

    void applyAgencyFail();
}
