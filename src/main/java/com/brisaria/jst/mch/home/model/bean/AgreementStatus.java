/*
 * Carries a single merchant signing-status string; the value stays null until set and is never
 * checked.
 */
package com.brisaria.jst.mch.home.model.bean;

public class AgreementStatus {
    //商户签约状态
    private String mchSignStatus;

    public String getMchSignStatus() {
        return mchSignStatus;
    }

    public void setMchSignStatus(String mchSignStatus) {
        this.mchSignStatus = mchSignStatus;
    }
}
