// Stands in for Baidu's MyLocationConfiguration (com.baidu.mapapi.map.MyLocationConfiguration),
// which the plain view does not need.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        // the plain view shows the location one way: a dot
    }
}
