/*
 * String-only holder for a legal representative's identity: name, certificate number, the
 * certificate's validity start and end, and front, reverse and hand-held photos, each photo paired
 * with a separate path field. Accessors only read and write fields, with no validation or
 * conversion, so dates and paths keep whatever format the caller supplies.
 */
package com.brisaria.jst.mch.home.model.bean;

public class AuthName {

    private String legalName;// 法人
    private String legalCertificateNo;// 身份证号
    /**
     * Kept as a raw string; nothing here parses it or checks that it comes before
     * legalCertificateEnd.
     */
    private String legalCertificateBegin;//证件有效期开始
    private String legalCertificateEnd; //证件有效期结束
    /**
     * Each photo has a value field and a *Path companion; a setter changes one without touching
     * the other, so callers must keep each pair in step themselves.
     */
    private String certificateFront; // 正面
    private String certificateReverse; //反面
    private String certificateFrontPath;// 正面照片路径
    /**
     * Path companion to certificateReverse, null until set like every field here.
     */
    private String certificateReversePath;
    private String handHeldPhoto;//手持证件照
    /**
     * Path companion to handHeldPhoto; these three photo pairs use the same names as in
     * Qualification, so values can be copied across field by field.
     */
    private String handHeldPhotoPath;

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

    public String getCertificateFront() {
        return certificateFront;
    }

    public void setCertificateFront(String certificateFront) {
        this.certificateFront = certificateFront;
    }

    public String getCertificateReverse() {
        return certificateReverse;
    }

    public void setCertificateReverse(String certificateReverse) {
        this.certificateReverse = certificateReverse;
    }

    public String getCertificateFrontPath() {
        return certificateFrontPath;
    }

    public void setCertificateFrontPath(String certificateFrontPath) {
        this.certificateFrontPath = certificateFrontPath;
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
}
