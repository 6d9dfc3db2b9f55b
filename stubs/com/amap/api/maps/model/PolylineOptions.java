// Stands in for AMap's PolylineOptions (com.amap.api.maps.model.PolylineOptions).
package com.amap.api.maps.model;

import java.util.List;

import standin.map.PlainMapView;

public final class PolylineOptions extends PlainMapView.Item {

    public PolylineOptions() {
        super(LINE);
    }

    public PolylineOptions color(int color) { ink = color; return this; }
    public PolylineOptions width(float width) { lineWidth = width; return this; }
    public PolylineOptions zIndex(float zIndex) { z = zIndex; return this; }
    public PolylineOptions visible(boolean visible) { shown = visible; return this; }
    /**
     * Unlike AMap's PolylineOptions, there are no add or addAll builders, so points come only
     * through setPoints.
     */
    public void setPoints(List<LatLng> points) { setPts(points); }

    public int getColor() { return ink; }
    public float getWidth() { return lineWidth; }
    public float getZIndex() { return z; }
    public boolean isVisible() { return shown; }
    public List<LatLng> getPoints() { return points(); }
}
