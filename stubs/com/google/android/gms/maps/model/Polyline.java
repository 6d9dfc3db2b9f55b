// Stands in for Google Maps' Polyline (com.google.android.gms.maps.model.Polyline): a line on the plain view.
package com.google.android.gms.maps.model;

import java.util.List;

import standin.map.PlainMapView;

/**
 * Has no remove(), unlike the library's Polyline.
 */
public final class Polyline extends PlainMapView.Item {

    private Object tag;

    public Polyline() {
        super(LINE);
    }

    public int getColor() { return ink; }
    public void setColor(int color) { ink = color; changed(); }
    public float getWidth() { return lineWidth; }
    public void setWidth(float width) { lineWidth = width; changed(); }
    public float getZIndex() { return z; }
    public void setZIndex(float zIndex) { z = zIndex; changed(); }
    public boolean isVisible() { return shown; }
    public void setVisible(boolean visible) { shown = visible; changed(); }
    public List<LatLng> getPoints() { return points(); }
    public void setPoints(List<LatLng> points) { setPts(points); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
