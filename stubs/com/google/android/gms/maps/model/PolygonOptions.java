// Stands in for Google Maps' PolygonOptions (com.google.android.gms.maps.model.PolygonOptions).
package com.google.android.gms.maps.model;

import java.util.List;

import standin.map.PlainMapView;

public final class PolygonOptions extends PlainMapView.Item {

    public PolygonOptions() {
        super(POLYGON);
    }

    public PolygonOptions fillColor(int color) { fillArgb = color; return this; }
    public PolygonOptions strokeColor(int color) { ink = color; return this; }
    public PolygonOptions strokeWidth(float width) { lineWidth = width; return this; }
    public PolygonOptions zIndex(float zIndex) { z = zIndex; return this; }
    public PolygonOptions visible(boolean visible) { shown = visible; return this; }

    /**
     * The only way to add points here; the library also has add(LatLng...) and addHole.
     */
    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) pts.add(p);
        return this;
    }

    public int getFillColor() { return fillArgb; }
    public int getStrokeColor() { return ink; }
    public float getStrokeWidth() { return lineWidth; }
    public float getZIndex() { return z; }
    public boolean isVisible() { return shown; }
    public List<LatLng> getPoints() { return points(); }
}
