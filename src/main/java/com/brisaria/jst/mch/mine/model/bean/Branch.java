/*
 * Serializable holder for one bank branch record: account bank number, bank name and short name,
 * branch name and pay bank number. Each is a plain String with a getter and setter and no checks.
 */
package com.brisaria.jst.mch.mine.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing fields changes it.
 */
public class Branch implements Serializable{

    private String accBankNo;
    private String bankName;
    private String bankShortName;
    private String branchBankName;
    private String payBankNo;

    public String getAccBankNo() {
        return accBankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankShortName() {
        return bankShortName;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public String getPayBankNo() {
        return payBankNo;
    }

    public void setAccBankNo(String accBankNo) {
        this.accBankNo = accBankNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public void setPayBankNo(String payBankNo) {
        this.payBankNo = payBankNo;
    }
}
