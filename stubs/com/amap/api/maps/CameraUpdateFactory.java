// Stands in for AMap's CameraUpdateFactory (com.amap.api.maps.CameraUpdateFactory): the camera
// changes the app asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        CameraUpdate update = new CameraUpdate();
        update.target = position.target;
        update.zoom = position.zoom;
        update.bearing = position.bearing;
        return update;
    }

    /** Fits the bounds into a width x height area (centred in the view) less padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        CameraUpdate update = new CameraUpdate();
        update.box = bounds.box();
        update.width = width;
        update.height = height;
        update.left = update.top = update.right = update.bottom = padding;
        return update;
    }

    /** Fits the bounds into the whole view less the given padding on each side. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        CameraUpdate update = newLatLngBounds(bounds, -1, -1, 0);
        update.left = paddingLeft;
        update.right = paddingRight;
        update.top = paddingTop;
        update.bottom = paddingBottom;
        return update;
    }
}
