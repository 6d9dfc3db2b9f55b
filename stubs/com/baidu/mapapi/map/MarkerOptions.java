// Stands in for Baidu's MarkerOptions (com.baidu.mapapi.map.MarkerOptions); rotate is counter-clockwise.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    public MarkerOptions() {
        super(MARKER);
    }

    public MarkerOptions position(LatLng position) { at = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { picture = icon; return this; }
    public MarkerOptions title(String title) { label = title; return this; }
    public MarkerOptions alpha(float alpha) { opacity = alpha; return this; }
    public MarkerOptions anchor(float x, float y) { u = x; v = y; return this; }
    public MarkerOptions draggable(boolean draggable) { movable = draggable; return this; }
    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }
    public MarkerOptions rotate(float rotate) { turn = -rotate; return this; }
    public MarkerOptions visible(boolean visible) { shown = visible; return this; }
    public MarkerOptions zIndex(int zIndex) { z = zIndex; return this; }

    public LatLng getPosition() { return (LatLng) at; }
    public BitmapDescriptor getIcon() { return (BitmapDescriptor) picture; }
    public String getTitle() { return label; }
    public float getAlpha() { return opacity; }
    public float getAnchorX() { return u; }
    public float getAnchorY() { return v; }
    public boolean isDraggable() { return movable; }
    public boolean isFlat() { return flat; }
    public float getRotate() { return -turn; }
    public boolean isVisible() { return shown; }
    public int getZIndex() { return (int) z; }
}
