// Stands in for AMap's MyLocationStyle (com.amap.api.maps.model.MyLocationStyle): the plain view
// has one style, a blue dot at the fix, shown or not.
package com.amap.api.maps.model;

public class MyLocationStyle {

    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        // one plain style: the camera never follows the fix
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
