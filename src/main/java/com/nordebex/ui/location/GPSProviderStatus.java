/*
 * Integer codes sent through UpdateGPSProviderStatus, mapped by GPSLocation from provider enable
 * or disable events and platform status changes.
 */
package com.nordebex.ui.location;

/**
 * 状态值得改变
 */
public class GPSProviderStatus {
     public static final int GPS_ENABLED = 0; // 可以访问
     public static final int GPS_DISABLED = 1;
     public static final int GPS_OUT_OF_SERVICE = 2;
     public static final int GPS_TEMPORARILY_UNAVAILABLE = 3;// 不可以访问
     public static final int GPS_AVAILABLE = 4;// 可以访问
}
