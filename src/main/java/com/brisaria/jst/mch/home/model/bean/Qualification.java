/*
 * Holds the photo set a merchant submits for qualification: legal representative certificate
 * front, reverse and hand-held photos, business license, cashier desk, business scenario,
 * storefront, other photos and an agreement photo. Each photo is a pair of string fields, the
 * photo value and a path companion, giving nine pairs and eighteen fields behind plain getters and
 * setters with no checks. The certificate and agreement pairs reuse the field names of AuthName,
 * BasicInfo and AgreementPhoto.
 */
package com.brisaria.jst.mch.home.model.bean;

public class Qualification {
    /**
     * Setting a photo never touches its path field, so each pair stays consistent only if callers
     * set both halves.
     */
    private String certificateFront; //法人身份证 正面
    private String certificateFrontPath;// 法人身份证 正面照片路径
    private String certificateReverse; //法人身份证 反面
    private String certificateReversePath;
    private String handHeldPhoto; //法人手持证件照
    private String handHeldPhotoPath;
    /**
     * License photo pair; BasicInfo holds the license number and dates but not this photo.
     */
    private String licensePhoto;//营业执照
    private String licensePhotoPath;
    private String cashierDesk; //收银台
    private String cashierDeskPath;
    private String bizScenario; // 场景
    private String bizScenarioPath;
    private String doorPhoto; //门头照
    private String doorPhotoPath;
    /**
     * Only this pair has a plural path name, otherPhotosPaths, yet both halves are single Strings;
     * any way of packing several photos into one string is left to callers.
     */
    private String otherPhotos; //其他
    private String otherPhotosPaths;
    /**
     * Same names as the two fields of AgreementPhoto, so values can be copied across directly.
     */
    private String agreementPhoto; //协议照片
    private String agreementPhotoPath;

    public String getCertificateFront() {
        return certificateFront;
    }

    public void setCertificateFront(String certificateFront) {
        this.certificateFront = certificateFront;
    }

    public String getCertificateFrontPath() {
        return certificateFrontPath;
    }

    public void setCertificateFrontPath(String certificateFrontPath) {
        this.certificateFrontPath = certificateFrontPath;
    }

    public String getCertificateReverse() {
        return certificateReverse;
    }

    public void setCertificateReverse(String certificateReverse) {
        this.certificateReverse = certificateReverse;
    }

    public String getCertificateReversePath() {
        return certificateReversePath;
    }

    public void setCertificateReversePath(String certificateReversePath) {
        this.certificateReversePath = certificateReversePath;
    }

    public String getHandHeldPhoto() {
        return handHeldPhoto;
    }

    public void setHandHeldPhoto(String handHeldPhoto) {
        this.handHeldPhoto = handHeldPhoto;
    }

    public String getHandHeldPhotoPath() {
        return handHeldPhotoPath;
    }

    public void setHandHeldPhotoPath(String handHeldPhotoPath) {
        this.handHeldPhotoPath = handHeldPhotoPath;
    }

    public String getLicensePhoto() {
        return licensePhoto;
    }

    public void setLicensePhoto(String licensePhoto) {
        this.licensePhoto = licensePhoto;
    }

    public String getLicensePhotoPath() {
        return licensePhotoPath;
    }

    public void setLicensePhotoPath(String licensePhotoPath) {
        this.licensePhotoPath = licensePhotoPath;
    }

    public String getCashierDesk() {
        return cashierDesk;
    }

    public void setCashierDesk(String cashierDesk) {
        this.cashierDesk = cashierDesk;
    }

    public String getCashierDeskPath() {
        return cashierDeskPath;
    }

    public void setCashierDeskPath(String cashierDeskPath) {
        this.cashierDeskPath = cashierDeskPath;
    }

    public String getBizScenario() {
        return bizScenario;
    }

    public void setBizScenario(String bizScenario) {
        this.bizScenario = bizScenario;
    }

    public String getBizScenarioPath() {
        return bizScenarioPath;
    }

    public void setBizScenarioPath(String bizScenarioPath) {
        this.bizScenarioPath = bizScenarioPath;
    }

    public String getDoorPhoto() {
        return doorPhoto;
    }

    public void setDoorPhoto(String doorPhoto) {
        this.doorPhoto = doorPhoto;
    }

    public String getDoorPhotoPath() {
        return doorPhotoPath;
    }

    public void setDoorPhotoPath(String doorPhotoPath) {
        this.doorPhotoPath = doorPhotoPath;
    }

    public String getOtherPhotos() {
        return otherPhotos;
    }

    public void setOtherPhotos(String otherPhotos) {
        this.otherPhotos = otherPhotos;
    }

    public String getOtherPhotosPaths() {
        return otherPhotosPaths;
    }

    public void setOtherPhotosPaths(String otherPhotosPaths) {
        this.otherPhotosPaths = otherPhotosPaths;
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
