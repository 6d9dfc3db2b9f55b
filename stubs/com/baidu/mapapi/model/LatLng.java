// Stands in for Baidu's LatLng (com.baidu.mapapi.model.LatLng).
package com.baidu.mapapi.model;

import standin.map.PlainMapView;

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
