/*
 * Mutable holder for a merchant's basic information: legal representative identity, merchant full
 * and short names, category code and name, province and city, license number and dates, agreement
 * start, business address, agreement photo and contact mobile. Every field is a String behind a
 * plain getter and setter, so no parsing, validation or consistency check happens here. Several
 * values come as a code plus a name, and the two halves are set independently.
 */
package com.brisaria.jst.mch.home.model.bean;

public class BasicInfo {
    /**
     * These four legal-representative fields share names and types with AuthName, so values can be
     * moved between the two field by field.
     */
    private String legalName;// 法人
    private String legalCertificateNo;// 身份证号
    private String legalCertificateBegin;//证件有效期开始
    private String legalCertificateEnd; //证件有效期结束
    private String mchName;//商家名称
    private String mchShortName;// 商家简称
    /**
     * Code half of the mccCode and mccName pair; setting one leaves the other as it was, so a
     * caller changing the selection has to update both.
     */
    private String mccCode;
    private String mccName;
    /**
     * Province and city codes sit beside mchProvinceName and mchCityName declared further down;
     * nothing links code to name, so they stay in step only if callers set them together.
     */
    private String mchProvinceCode;//省编号
    private String mchCityCode;//市编号
    /**
     * Free-form string, as in Audit; no allowed values are defined in this class.
     */
    private String mchCategory;
    /**
     * License number and its validity range are raw strings; begin is not checked against end or
     * parsed as a date.
     */
    private String licenseNo;
    private String licenseBegin;
    private String licenseEnd;
    /**
     * Only a start is held for the agreement, with no matching end field in this class.
     */
    private String agreementBegin;
    private String businessAddress;//经营地址
    /**
     * Same photo-plus-path pair and names as in AgreementPhoto and Qualification.
     */
    private String agreementPhoto;
    private String agreementPhotoPath;
    private String mchProvinceName;
    private String userMobile; // 联系电话
    private String mchCityName;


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

    public String getLegalCertificateBegin() {
        return legalCertificateBegin;
    }

    public void setLegalCertificateBegin(String legalCertificateBegin) {
        this.legalCertificateBegin = legalCertificateBegin;
    }

    public String getLegalCertificateEnd() {
        return legalCertificateEnd;
    }

    public void setLegalCertificateEnd(String legalCertificateEnd) {
        this.legalCertificateEnd = legalCertificateEnd;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public String getMchShortName() {
        return mchShortName;
    }

    public void setMchShortName(String mchShortName) {
        this.mchShortName = mchShortName;
    }

    public String getMccCode() {
        return mccCode;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public String getMchProvinceCode() {
        return mchProvinceCode;
    }

    public void setMchProvinceCode(String mchProvinceCode) {
        this.mchProvinceCode = mchProvinceCode;
    }

    public String getMchCityCode() {
        return mchCityCode;
    }

    public void setMchCityCode(String mchCityCode) {
        this.mchCityCode = mchCityCode;
    }

    public String getMchCategory() {
        return mchCategory;
    }

    public void setMchCategory(String mchCategory) {
        this.mchCategory = mchCategory;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getLicenseBegin() {
        return licenseBegin;
    }

    public void setLicenseBegin(String licenseBegin) {
        this.licenseBegin = licenseBegin;
    }

    public String getLicenseEnd() {
        return licenseEnd;
    }

    public void setLicenseEnd(String licenseEnd) {
        this.licenseEnd = licenseEnd;
    }

    public String getAgreementBegin() {
        return agreementBegin;
    }

    public void setAgreementBegin(String agreementBegin) {
        this.agreementBegin = agreementBegin;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getMchProvinceName() {
        return mchProvinceName;
    }

    public void setMchProvinceName(String mchProvinceName) {
        this.mchProvinceName = mchProvinceName;
    }

    public String getMchCityName() {
        return mchCityName;
    }

    public void setMchCityName(String mchCityName) {
        this.mchCityName = mchCityName;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public String getAgreementPhoto() {
        return agreementPhoto;
    }

    public void setAgreementPhoto(String agreementPhoto) {
        this.agreementPhoto = agreementPhoto;
    }

    public String getAgreementPhotoPath() {
        return agreementPhotoPath;
    }

    public void setAgreementPhotoPath(String agreementPhotoPath) {
        this.agreementPhotoPath = agreementPhotoPath;
    }
}
