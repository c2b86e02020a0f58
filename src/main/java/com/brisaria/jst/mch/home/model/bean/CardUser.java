/*
 * Holds four strings linking a merchant number to a legal representative's name, certificate
 * number and mobile, with plain accessors, no validation, and each field null until set; the names
 * match the same fields in Audit, BasicInfo and AuthName.
 */
package com.brisaria.jst.mch.home.model.bean;

public class CardUser {
    private String mchNo;
    private String legalName;
    private String legalCertificateNo;
    private String userMobile;

    public String getMchNo() {
        return mchNo;
    }

    public void setMchNo(String mchNo) {
        this.mchNo = mchNo;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalCertificateNo() {
        return legalCertificateNo;
    }

    public void setLegalCertificateNo(String legalCertificateNo) {
        this.legalCertificateNo = legalCertificateNo;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
