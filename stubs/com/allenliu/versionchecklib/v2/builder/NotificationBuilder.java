package com.allenliu.versionchecklib.v2.builder;

/**
 * Stand-in for the version-check library's NotificationBuilder (not served): the download
 * notification's look. The stand-in hands downloads to the system, which shows its own.
 */
public class NotificationBuilder {

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        return this;
    }

    public NotificationBuilder setContentTitle(String title) {
        return this;
    }

    public NotificationBuilder setContentText(String text) {
        return this;
    }
}
