package com.brisaria.jst.mch.common.utils;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

/**
 * Asks for the location permissions, then for one fresh fix of the device's position, which goes
 * to the listener on the main thread.
 */
public class LocationPermissions {

    private LocationPermissions() {
    }

    public static PermissionHelper request(final ComponentActivity activity, View view, String reason,
                                           final TencentLocationListener listener) {
        PermissionHelper helper = new PermissionHelper(activity, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        helper.request(view, reason, new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                TencentLocationManager.getInstance(activity).requestSingleFreshLocation(null, listener, Looper.getMainLooper());
            }

            @Override
            public void onDenied() {
            }
        });
        return helper;
    }
}
