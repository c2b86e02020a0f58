package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation,
 * not served). It asks Android's LocationManager for one fresh fix of the device and names its
 * province and city through the platform's Geocoder.
 */
public class TencentLocationManager {
    private static final int OK = 0;
    private static final int ERROR_PERMISSION = 1;
    private static final int ERROR_NO_PROVIDER = 2;

    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager locationManager;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One manager for the application (a new one when the application is another, as in tests). */
    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * Delivers the next fix once on the looper (the caller's, when null). The request options are
     * not modelled: the device's best enabled provider is used. Returns 0 when the request is
     * placed; otherwise the listener gets a status saying why not.
     */
    public int requestSingleFreshLocation(Object request, final TencentLocationListener listener, Looper looper) {
        final Looper target = looper != null ? looper
                : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = fine || granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        String provider = null;
        if (fine && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (coarse && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (!coarse || provider == null) {
            final int error = coarse ? ERROR_NO_PROVIDER : ERROR_PERMISSION;
            final String desc = coarse ? "location provider disabled" : "location permission denied";
            new Handler(target).post(new Runnable() {
                @Override
                public void run() {
                    listener.onStatusUpdate("location", error, desc);
                }
            });
            return error;
        }
        locationManager.requestLocationUpdates(provider, 0L, 0f, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                locationManager.removeUpdates(this);
                listener.onLocationChanged(new TencentLocation(location, addressOf(location)), OK, "OK");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, target);
        return OK;
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Address addressOf(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
