// Stands in for Baidu's Marker (com.baidu.mapapi.map.Marker): a marker on the plain view; rotate is
// counter-clockwise.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private static int count;
    private final String id = "overlay" + (++count);

    Marker() {
        super(MARKER);
    }

    public String getId() { return id; }
    public LatLng getPosition() { return (LatLng) at; }
    public void setPosition(LatLng position) { at = position; changed(); }
    public String getTitle() { return label; }
    public void setTitle(String title) { label = title; }
    public float getAlpha() { return opacity; }
    public void setAlpha(float alpha) { opacity = alpha; changed(); }
    public float getRotate() { return -turn; }
    public void setRotate(float rotate) { turn = -rotate; changed(); }
    public boolean isDraggable() { return movable; }
    public void setDraggable(boolean draggable) { movable = draggable; }
    public boolean isFlat() { return flat; }
    public void setFlat(boolean flat) { this.flat = flat; }
    public void setAnchor(float x, float y) { u = x; v = y; changed(); }
    public void setIcon(BitmapDescriptor icon) { picture = icon; changed(); }
}
