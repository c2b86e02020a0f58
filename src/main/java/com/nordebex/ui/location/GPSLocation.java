/*
 * Bridges the platform LocationListener to GPSLocationListener by forwarding locations, raw status
 * changes and provider enable or disable events, and translating platform status codes into
 * GPSProviderStatus values.
 */
package com.nordebex.ui.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

public class GPSLocation implements LocationListener {

    private GPSLocationListener mGpsLocationListener;

    public GPSLocation(GPSLocationListener gpsLocationListener) {
        mGpsLocationListener = gpsLocationListener;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // The raw status goes out first and a translated code second; a status outside the three
        // listed constants gets only the raw call.
        mGpsLocationListener.UpdateStatus(provider, status, extras);

        switch (status) {
            case LocationProvider.AVAILABLE:
                mGpsLocationListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_AVAILABLE);
                break;
            case LocationProvider.OUT_OF_SERVICE:
                mGpsLocationListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_OUT_OF_SERVICE);
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                mGpsLocationListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_TEMPORARILY_UNAVAILABLE);
                break;
        }

    }

    @Override
    public void onLocationChanged(Location location) {
        // Null locations are dropped, so the listener only ever receives non-null values; the
        // single-fix path on newer platforms can deliver null.
        if (location != null) {
            mGpsLocationListener.UpdateLocation(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // The provider name is ignored, so disabling any registered provider reports GPS_DISABLED.
        mGpsLocationListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_DISABLED);
    }

    @Override
    public void onProviderEnabled(String provider) {
        mGpsLocationListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_ENABLED);
    }
}
