// Stands in for AMap's LatLng (com.amap.api.maps.model.LatLng).
package com.amap.api.maps.model;

import standin.map.PlainMapView;

/**
 * equals and hashCode are not overridden, unlike AMap's LatLng.
 */
public class LatLng implements PlainMapView.Pt {

    public final double latitude;
    public final double longitude;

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
