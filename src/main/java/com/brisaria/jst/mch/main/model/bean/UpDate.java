package com.brisaria.jst.mch.main.model.bean;

/** The newest version of the app, as the update check reports it. */
public class UpDate {

    /** A whole number as text; UpdateUtil compares it with the installed versionCode. */
    private String versionCode;
    private String downloadUrl;
    private String description;
    /** "1": the update is forced (no cancel button). */
    private String forceFlag;

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getForceFlag() {
        return forceFlag;
    }
}
