package com.tencent.map.geolocation;

import android.location.Address;
import android.location.Location;

/**
 * Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation, not
 * served): a position fix of the device, with the province and city the platform's geocoder
 * names for it (null when it names none).
 */
public class TencentLocation {
    private final Location location;
    private final Address address;

    TencentLocation(Location location, Address address) {
        this.location = location;
        this.address = address;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    public String getCity() {
        if (address == null) {
            return null;
        }
        // A municipality has no separate city level below the province in some geocoders.
        return address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
    }
}
