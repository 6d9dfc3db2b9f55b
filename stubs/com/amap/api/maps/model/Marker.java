// Stands in for AMap's Marker (com.amap.api.maps.model.Marker): a marker on the plain view; its
// info window is the view the map's InfoWindowAdapter gives.
package com.amap.api.maps.model;

import standin.map.PlainMapView;

public final class Marker extends PlainMapView.Item {

    private static int count;
    private final String id = "Marker" + (++count);
    private Object object;

    public Marker() {
        super(MARKER);
    }

    public String getId() { return id; }
    public LatLng getPosition() { return (LatLng) at; }
    public void setPosition(LatLng position) { at = position; changed(); }
    public String getTitle() { return label; }
    public void setTitle(String title) { label = title; }
    public String getSnippet() { return note; }
    public void setSnippet(String snippet) { note = snippet; }
    public float getAlpha() { return opacity; }
    public void setAlpha(float alpha) { opacity = alpha; changed(); }
    public float getRotateAngle() { return turn; }
    public void setRotateAngle(float angle) { turn = angle; changed(); }
    public float getZIndex() { return z; }
    public void setZIndex(float zIndex) { z = zIndex; changed(); }
    public boolean isDraggable() { return movable; }
    public void setDraggable(boolean draggable) { movable = draggable; }
    public boolean isFlat() { return flat; }
    public void setFlat(boolean flat) { this.flat = flat; }
    public boolean isVisible() { return shown; }
    public void setVisible(boolean visible) { shown = visible; changed(); }
    public boolean isClickable() { return tappable; }
    public void setClickable(boolean clickable) { tappable = clickable; }
    public void setAnchor(float u, float v) { this.u = u; this.v = v; changed(); }
    public void setIcon(BitmapDescriptor icon) { picture = icon; changed(); }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }

    public void showInfoWindow() {
        if (map != null) map.showInfoOf(this);
    }

    public void hideInfoWindow() {
        if (map != null && map.infoOwner == this) map.hideInfo();
    }

    public boolean isInfoWindowShown() {
        return map != null && map.infoOwner == this;
    }
}
