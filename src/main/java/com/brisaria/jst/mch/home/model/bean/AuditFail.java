/*
 * Carries an audit failure reason together with the merchant code it belongs to, both plain
 * strings stored as given without checks.
 */
package com.brisaria.jst.mch.home.model.bean;

public class AuditFail {
    //审核失败原因
    private String failMsg;
    //商户号
    private String mchCode;

    public String getFailMsg() {
        return failMsg;
    }

    public String getMchCode() {
        return mchCode;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public void setMchCode(String mchCode) {
        this.mchCode = mchCode;
    }
}
