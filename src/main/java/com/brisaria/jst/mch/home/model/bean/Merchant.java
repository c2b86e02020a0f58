/*
 * Minimal merchant record of number, code, creation time and name with plain accessors; Audit
 * carries the same four fields with the same types.
 */
package com.brisaria.jst.mch.home.model.bean;

public class Merchant {
    private String mchNo;
    private String mchCode;
    /**
     * Primitive long, so an unset time reads as 0 rather than null.
     */
    private long creTime;
    private String mchName;

    public String getMchNo() {
        return mchNo;
    }

    public void setMchNo(String mchNo) {
        this.mchNo = mchNo;
    }

    public String getMchCode() {
        return mchCode;
    }

    public void setMchCode(String mchCode) {
        this.mchCode = mchCode;
    }

    public long getCreTime() {
        return creTime;
    }

    public void setCreTime(long creTime) {
        this.creTime = creTime;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }
}
