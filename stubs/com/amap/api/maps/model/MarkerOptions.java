// Stands in for AMap's MarkerOptions (com.amap.api.maps.model.MarkerOptions).
package com.amap.api.maps.model;

import standin.map.PlainMapView;

public final class MarkerOptions extends PlainMapView.Item {

    public MarkerOptions() {
        super(MARKER);
    }

    public MarkerOptions position(LatLng position) { at = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { picture = icon; return this; }
    public MarkerOptions title(String title) { label = title; return this; }
    public MarkerOptions snippet(String snippet) { note = snippet; return this; }
    public MarkerOptions alpha(float alpha) { opacity = alpha; return this; }
    public MarkerOptions anchor(float u, float v) { this.u = u; this.v = v; return this; }
    public MarkerOptions draggable(boolean draggable) { movable = draggable; return this; }
    public MarkerOptions rotateAngle(float angle) { turn = angle; return this; }
    public MarkerOptions visible(boolean visible) { shown = visible; return this; }
    public MarkerOptions zIndex(float zIndex) { z = zIndex; return this; }
    /**
     * Returns void here, so it cannot be chained like the other setters. AMap's setFlat returns
     * the MarkerOptions.
     */
    public void setFlat(boolean flat) { this.flat = flat; }

    public LatLng getPosition() { return (LatLng) at; }
    public BitmapDescriptor getIcon() { return (BitmapDescriptor) picture; }
    public String getTitle() { return label; }
    public String getSnippet() { return note; }
    public float getAlpha() { return opacity; }
    public float getAnchorU() { return u; }
    public float getAnchorV() { return v; }
    public boolean isDraggable() { return movable; }
    public float getRotateAngle() { return turn; }
    public boolean isVisible() { return shown; }
    public float getZIndex() { return z; }
    public boolean isFlat() { return flat; }
}
