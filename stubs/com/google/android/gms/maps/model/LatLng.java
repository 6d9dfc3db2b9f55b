// Stands in for Google Maps' LatLng (com.google.android.gms.maps.model.LatLng).
package com.google.android.gms.maps.model;

import standin.map.PlainMapView;

public class LatLng implements PlainMapView.Pt {

    public final double latitude;
    public final double longitude;

    /**
     * Stores both values unchanged and compares by identity; the library clamps latitude, wraps
     * longitude and compares by value.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double lat() {
        return latitude;
    }

    @Override
    public double lng() {
        return longitude;
    }
}
