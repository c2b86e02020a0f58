/*
 * Keeps title, content and URL in fields; unlike the library, where the version bundle carries
 * them, these setters never put them in it.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

/** Stand-in for the version-check library's UIData (not served): what the update dialog shows. */
public class UIData {

    private final Bundle versionBundle = new Bundle();
    private String title;
    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    String getDownloadUrl() {
        return downloadUrl;
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
