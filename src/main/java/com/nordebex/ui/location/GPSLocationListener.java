/*
 * Callback contract for location fixes and provider availability, whose codes come from
 * GPSProviderStatus.
 */
package com.nordebex.ui.location;

import android.location.Location;
import android.os.Bundle;

public interface GPSLocationListener {

    /**
     * 位置信息发生改变的时候
     */
     void UpdateLocation(Location location);

    /**
     * gps可用与不可用状态改变时
     */
     void UpdateGPSProviderStatus(int gpsStatus);

    /**
     * gps状态发生改变
     */
     void UpdateStatus(String provider, int status, Bundle extras);

}
