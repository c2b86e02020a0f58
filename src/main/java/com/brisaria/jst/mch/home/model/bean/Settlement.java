/*
 * Holds one merchant's settlement-account details as plain mutable strings. These cover the bank
 * card, the bank's province, city and branch, the account holder, identity and authorisation
 * documents, and the merchant's name and category. Every field starts as null and is read and
 * written only through its getter and setter. There are no checks, conversions or cross-field
 * rules, so callers keep related values consistent themselves. Implementing Serializable lets a
 * whole instance travel through Java serialization as one object.
 */
package com.brisaria.jst.mch.home.model.bean;

import java.io.Serializable;

/**
 * Every field, including the two declared after the accessors, is a private non-static,
 * non-transient String, so serialization carries all of them.
 */
public class Settlement implements Serializable {

    /**
     * Each card, identity and authorisation image has two fields: a base field and a separate Path
     * field. They are set independently and nothing copies one into the other, so changing one
     * leaves the other as it was.
     */
    private String bankCardFrontPath;       //图片的服务器地址

    private String bankCardReversePath;

    /**
     * Kept as a String, so leading zeros and any length survive; no format or checksum is checked
     * here.
     */
    private String bankCardNo;      //银行卡
    /**
     * Bank, province, city and branch each have a name field and a code field. Nothing ties a name
     * to its code, so setting one never updates the other.
     */
    private String bankName;
    private String bankCode;


    private String bankProvinceName;        //开户行省
    private String bankProvinceCode;
    private String bankCityName;            //开户行市
    private String bankCityCode;


    private String branchName;          //开户支行
    private String branchCode;


    /**
     * A free-form string; the class defines no allowed values for it.
     */
    private String accountType;         //账号类型
    private String accountName;         //开户人名字
    /**
     * Null until a caller sets it, and nothing here clears it when other fields change.
     */
    private String approvalRemark;       //失败意见


    /**
     * legalCertificateNo and settleIdNumber are two distinct fields that the class never syncs, so
     * they can hold different values.
     */
    private String legalCertificateNo;      //身份证号码
    private String settleMobile;  //手机号码
    private String bankCardFront;   //银行卡正面
    private String bankCardReverse; //银行卡反面


    private String settleIdNumber;      //身份证号
    private String settleIdFront;       //身份证正面
    private String settleIdReverse;     //身份证反面
    /**
     * These two authorisation fields pair with noLegalAuthPath and settleAuthPath below, the same
     * way the card and identity images pair with their Path fields.
     */
    private String noLegalAuth;         //非法人授权
    private String settleAuth;          //结算授权书

    private String settleIdFrontPath;       //身份证
    private String settleIdReversePath;
    private String noLegalAuthPath;
    private String settleAuthPath;          //图片的服务器地址

    /**
     * Getters hand back the stored reference as is, null included.
     */
    public String getBankCardFrontPath() {
        return bankCardFrontPath;
    }

    /**
     * Setters accept any value, including null and empty strings, and overwrite the field without
     * checks.
     */
    public void setBankCardFrontPath(String bankCardFrontPath) {
        this.bankCardFrontPath = bankCardFrontPath;
    }

    public String getBankCardReversePath() {
        return bankCardReversePath;
    }

    public void setBankCardReversePath(String bankCardReversePath) {
        this.bankCardReversePath = bankCardReversePath;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankProvinceName() {
        return bankProvinceName;
    }

    public void setBankProvinceName(String bankProvinceName) {
        this.bankProvinceName = bankProvinceName;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public void setBankCityName(String bankCityName) {
        this.bankCityName = bankCityName;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public String getLegalCertificateNo() {
        return legalCertificateNo;
    }

    public void setLegalCertificateNo(String legalCertificateNo) {
        this.legalCertificateNo = legalCertificateNo;
    }

    public String getSettleMobile() {
        return settleMobile;
    }

    public void setSettleMobile(String settleMobile) {
        this.settleMobile = settleMobile;
    }

    public String getBankCardFront() {
        return bankCardFront;
    }

    public void setBankCardFront(String bankCardFront) {
        this.bankCardFront = bankCardFront;
    }

    public String getBankCardReverse() {
        return bankCardReverse;
    }

    public void setBankCardReverse(String bankCardReverse) {
        this.bankCardReverse = bankCardReverse;
    }

    public String getSettleIdNumber() {
        return settleIdNumber;
    }

    public void setSettleIdNumber(String settleIdNumber) {
        this.settleIdNumber = settleIdNumber;
    }

    public String getSettleIdFront() {
        return settleIdFront;
    }

    public void setSettleIdFront(String settleIdFront) {
        this.settleIdFront = settleIdFront;
    }

    public String getSettleIdReverse() {
        return settleIdReverse;
    }

    public void setSettleIdReverse(String settleIdReverse) {
        this.settleIdReverse = settleIdReverse;
    }

    public String getNoLegalAuth() {
        return noLegalAuth;
    }

    public void setNoLegalAuth(String noLegalAuth) {
        this.noLegalAuth = noLegalAuth;
    }

    public String getSettleAuth() {
        return settleAuth;
    }

    public void setSettleAuth(String settleAuth) {
        this.settleAuth = settleAuth;
    }

    public String getSettleIdFrontPath() {
        return settleIdFrontPath;
    }

    public void setSettleIdFrontPath(String settleIdFrontPath) {
        this.settleIdFrontPath = settleIdFrontPath;
    }

    public String getSettleIdReversePath() {
        return settleIdReversePath;
    }

    public void setSettleIdReversePath(String settleIdReversePath) {
        this.settleIdReversePath = settleIdReversePath;
    }

    public String getNoLegalAuthPath() {
        return noLegalAuthPath;
    }

    public void setNoLegalAuthPath(String noLegalAuthPath) {
        this.noLegalAuthPath = noLegalAuthPath;
    }

    public String getSettleAuthPath() {
        return settleAuthPath;
    }

    public void setSettleAuthPath(String settleAuthPath) {
        this.settleAuthPath = settleAuthPath;
    }


    /**
     * Declared after the accessors, but these are ordinary instance fields like the rest and are
     * included when the object is serialized.
     */
    private String mchCategory;     //商户类别
    private String mchName;         //商户名称

    public String getMchCategory() {
        return mchCategory;
    }

    public void setMchCategory(String mchCategory) {
        this.mchCategory = mchCategory;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }
}
