/*
 * Plain holder for an agreement photo value and its path, two strings read and written through
 * accessors with no checks; both stay null until set.
 */
package com.brisaria.jst.mch.home.model.bean;

public class AgreementPhoto {
    private String agreementPhoto;
    private String agreementPhotoPath;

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
