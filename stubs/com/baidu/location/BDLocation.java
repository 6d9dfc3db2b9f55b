// Stands in for Baidu's fix (com.baidu.location.BDLocation): the values of an Android fix.
// Location type: 1 GPS, 2 other providers.
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

public final class BDLocation {

    private final Location fix;

    BDLocation(Location fix) {
        this.fix = fix;
    }

    public double getLatitude() { return fix.getLatitude(); }
    public double getLongitude() { return fix.getLongitude(); }
    public float getRadius() { return fix.getAccuracy(); }
    public float getDirection() { return fix.getBearing(); }

    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? 1 : 2;
    }
}
