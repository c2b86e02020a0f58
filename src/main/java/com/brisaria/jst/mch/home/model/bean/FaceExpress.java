/*
 * Holds a face-recognition number and the URL of its face image; the URL is kept as a raw string,
 * not parsed or validated.
 */
package com.brisaria.jst.mch.home.model.bean;

public class FaceExpress {
    //人脸识别编号
    private String recId;
    //人脸图像URL
    private String recPhotoPath;

    public String getRecId() {
        return recId;
    }

    public String getRecPhotoPath() {
        return recPhotoPath;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setRecPhotoPath(String recPhotoPath) {
        this.recPhotoPath = recPhotoPath;
    }
}
