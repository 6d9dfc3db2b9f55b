// Stands in for Baidu's MapStatusUpdateFactory (com.baidu.mapapi.map.MapStatusUpdateFactory): the
// camera changes the app asks for.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        MapStatusUpdate update = new MapStatusUpdate();
        update.target = latLng;
        return update;
    }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        MapStatusUpdate update = newLatLng(latLng);
        update.zoom = zoom;
        return update;
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        MapStatusUpdate update = new MapStatusUpdate();
        update.zoom = zoom;
        return update;
    }

    /** Fits the bounds into a width x height area centred in the view. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        MapStatusUpdate update = new MapStatusUpdate();
        update.box = bounds.box();
        update.width = width;
        update.height = height;
        return update;
    }

    /** Fits the bounds into the view less the given padding on each side. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        MapStatusUpdate update = new MapStatusUpdate();
        update.box = bounds.box();
        update.left = left;
        update.top = top;
        update.right = right;
        update.bottom = bottom;
        return update;
    }
}
