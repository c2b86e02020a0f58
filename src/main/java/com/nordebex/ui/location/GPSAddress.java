/*
 * Turns location updates into reverse-geocoded addresses: each location is passed to the manager's
 * getAddress and the result goes to the subclass, while both status callbacks do nothing.
 */
package com.nordebex.ui.location;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;

/**
 * 获取当前经纬度，并地址反编译
 */
public abstract class GPSAddress implements GPSLocationListener {

    private GPSLocationManager locationManager;

    public GPSAddress(GPSLocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**获取地址
     * @param address
     * */
    public abstract void getAddress(Address address);

    @Override
    public void UpdateLocation(Location location) {
        // The address passed on is null when geocoding fails or the activity is gone.
        getAddress(locationManager.getAddress(location));
    }

    @Override
    public void UpdateGPSProviderStatus(int gpsStatus) {

    }

    @Override
    public void UpdateStatus(String provider, int status, Bundle extras) {

    }
}
