package com.brisaria.jst.mch.main.model.bean;

/** The newest version of the app, as the update check reports it. */
public class UpDate {

    /** A whole number as text; UpdateUtil compares it with the installed versionCode. */
    private String versionCode;
    private String versionName;
    private String downloadUrl;
    private String description;
    /** "1": the update is forced (no cancel button). */
    private String forceFlag;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(String forceFlag) {
        this.forceFlag = forceFlag;
    }
}
