package com.brisaria.jst.mch.common.utils;

import android.os.Build;

/** The device's make and system, in the manner of RxTool's RxDeviceTool. */
public class RxDeviceTool {

    private RxDeviceTool() {
    }

    public static String getBuildBrandModel() {
        return Build.MODEL;
    }

    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
