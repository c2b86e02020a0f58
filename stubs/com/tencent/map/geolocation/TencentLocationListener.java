package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's TencentLocationListener (com.tencent.map.geolocation,
 * not served): receives a fix, or a status when no fix can be had.
 */
public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
