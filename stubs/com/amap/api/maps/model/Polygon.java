// Stands in for AMap's Polygon (com.amap.api.maps.model.Polygon): a filled shape on the plain view.
package com.amap.api.maps.model;

import java.util.List;

import standin.map.PlainMapView;

/**
 * Lacks remove(), getId() and contains(LatLng), which AMap's Polygon provides.
 */
public final class Polygon extends PlainMapView.Item {

    public Polygon() {
        super(POLYGON);
    }

    public int getFillColor() { return fillArgb; }
    public void setFillColor(int color) { fillArgb = color; changed(); }
    public int getStrokeColor() { return ink; }
    public void setStrokeColor(int color) { ink = color; changed(); }
    public float getStrokeWidth() { return lineWidth; }
    public void setStrokeWidth(float width) { lineWidth = width; changed(); }
    public float getZIndex() { return z; }
    public void setZIndex(float zIndex) { z = zIndex; changed(); }
    public boolean isVisible() { return shown; }
    public void setVisible(boolean visible) { shown = visible; changed(); }
    public List<LatLng> getPoints() { return points(); }
    public void setPoints(List<LatLng> points) { setPts(points); }
}
