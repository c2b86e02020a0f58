/*
 * Keeps one shared instance that wraps the platform LocationManager for an Activity held weakly.
 * start registers continuous updates on every enabled provider, startSingle asks each enabled
 * provider for one fix, and stop unregisters the current listener. Each start variant wraps the
 * caller's listener in a new GPSLocation kept in shared state, so stop removes only the latest
 * one. Before registering, both may send the user to location settings when GPS is off, and they
 * return quietly without location permission; getAddress reverse-geocodes a Location for
 * GPSAddress.
 */
package com.nordebex.ui.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.nordebex.ui.widget.PromptToast;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import androidx.core.content.ContextCompat;

public class GPSLocationManager {

    private boolean isOPenGps;
    /**
     * Held weakly so the shared instance does not keep the Activity alive; once it is collected,
     * most methods return without doing anything.
     */
    private WeakReference<Activity> mContext;
    private LocationManager locationManager;

    private static GPSLocationManager gpsLocationManager;
    private static String mLocateType;
    private GPSLocation mGPSLocation;

    private boolean isGpsEnabled;

    private static final String GPS_LOCATION_NAME = LocationManager.GPS_PROVIDER;  // GPS定位

    private long mMinTime;
    private float mMinDistance;


    private static Object objLock = new Object();

    private GPSLocationManager(Activity context) {
        initData(context);
    }

    /**
     * Only the first caller's Activity is kept; later calls get the same instance and their
     * argument is ignored.
     */
    public static GPSLocationManager getInstances(Activity context) {
        if (gpsLocationManager == null) {
            synchronized (objLock) {
                if (gpsLocationManager == null) {
                    gpsLocationManager = new GPSLocationManager(context);
                }
            }
        }
        return gpsLocationManager;
    }

    private void initData(Activity context) {
        mContext = new WeakReference<>(context);
        if (mContext.get() != null) {
            locationManager = (LocationManager) mContext.get().getSystemService(Context.LOCATION_SERVICE);
        }
        mLocateType = GPS_LOCATION_NAME;
        isOPenGps = false;
        // Default rate is at most one update per 1000 ms, with any distance change accepted.
        mMinTime = 1000;
        mMinDistance = 0;
    }

    public Address getAddress(Location location) {
        if (mContext.get() != null && location != null) {
            // 通过Geocoder获取地址
            Geocoder ge = new Geocoder(mContext.get(), Locale.getDefault());
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Address address = null;
            try {
                // Asks for at most one result; an empty result list or a geocoder failure throws,
                // which is caught and turned into a null return.
                address = ge.getFromLocation(latitude, longitude, 1).get(0);
                String adminArea = address.getAdminArea();//省
                String locality = address.getLocality(); // 市
                String subLocality = address.getSubLocality();//区
            } catch (Exception e) {
                return null;
            }

            return address;
        }
        return null;
    }

    public void openGPS() {
        Toast.makeText(mContext.get(), "请打开GPS设置", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
         // Opens the system location settings with request code 0, so the Activity's
         // onActivityResult sees the return.
         mContext.get().startActivityForResult(intent, 0);
    }

    public void start(GPSLocationListener gpsLocationListener) {
        start(gpsLocationListener, isOPenGps);
    }

    public void startSingle(GPSLocationListener gpsLocationListener, boolean openGPS) {

        // Stored so that a later start(listener) call reuses the same choice.
        isOPenGps = openGPS;
        if (mContext.get() == null) {
            return;
        }
        mGPSLocation = new GPSLocation(gpsLocationListener);

        isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // With GPS off and opening requested, the user is sent to settings and nothing is
        // registered; with openGPS false, the other enabled providers are still used.
        if (!isGpsEnabled && isOPenGps) {
            openGPS();
            return;
        }

        // Returns without any callback when neither fine nor coarse location permission is
        // granted, so callers must obtain them first.
        if (ContextCompat.checkSelfPermission(mContext.get(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext.get(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }


        // Only enabled providers are listed, so an empty list means every location source is off.
        List<String> providers = locationManager.getProviders(true);
        if (providers.size() <= 0) {
            PromptToast.makeText(mContext.get(), "请打开位置服务或网络").show();
            return;
        }

        for (int i = 0; i < providers.size(); i++) {
            if (TextUtils.isEmpty(providers.get(i))) {
                PromptToast.makeText(mContext.get(), "请打开位置服务或网络").show();
                return;
            }
            CancellationSignal cancellationSignal = new CancellationSignal();
            // A direct executor runs the callback on whichever thread delivers the result.
            Executor executor = (cmd) -> cmd.run();
            // From API 30 getCurrentLocation is used; earlier versions use requestSingleUpdate on
            // the calling thread's Looper, which therefore must be a looper thread.
            if (Build.VERSION.SDK_INT >= 30) {
                locationManager.getCurrentLocation(providers.get(i), cancellationSignal, executor, (Location location) -> {
                    mGPSLocation.onLocationChanged(location);
                });
            } else {
                locationManager.requestSingleUpdate(providers.get(i), mGPSLocation, Looper.myLooper());
            }

        }
    }

    public void stop() {
        if (mContext.get() != null) {
            if (ContextCompat.checkSelfPermission(mContext.get(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext.get(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Removes only the listener created by the most recent start call.
            locationManager.removeUpdates(mGPSLocation);
        }
    }

    public void start(GPSLocationListener gpsLocationListener, boolean openGPS) {

        isOPenGps = openGPS;
        if (mContext.get() == null) {
            return;
        }
        // The previous registration is removed first so repeated start calls do not leave
        // duplicate listeners.
        if (mGPSLocation != null) {
            locationManager.removeUpdates(mGPSLocation);
        }
        mGPSLocation = new GPSLocation(gpsLocationListener);

        isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isGpsEnabled && isOPenGps) {
            openGPS();
            return;
        }

        if (ContextCompat.checkSelfPermission(mContext.get(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext.get(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }


        List<String> providers = locationManager.getProviders(true);
        if (providers.size() <= 0) {
            PromptToast.makeText(mContext.get(), "请打开位置服务或网络").show();
            return;
        }

        for (int i = 0; i < providers.size(); i++) {
            if (TextUtils.isEmpty(providers.get(i))) {
                PromptToast.makeText(mContext.get(), "请打开位置服务或网络").show();
                return;
            }
            locationManager.getLastKnownLocation(providers.get(i));
            // Every enabled provider shares the same GPSLocation, so fixes from several providers
            // reach one listener; the rate values are read here, so setter changes apply only to
            // later start calls.
            locationManager.requestLocationUpdates(providers.get(i), mMinTime, mMinDistance, mGPSLocation);
        }
    }

    public boolean gpsEnable() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Takes effect on the next start call, not on updates already registered.
     */
    public void setMinDistance(float minDistance) {
        mMinDistance = minDistance;
    }

    public void setScanSpan(long minTime) {
        mMinTime = minTime;
    }
}
