// Stands in for Baidu's UiSettings (com.baidu.mapapi.map.UiSettings): keeps the switches; the plain
// view honours the scroll gesture (dragging the map) and draws no compass.
package com.baidu.mapapi.map;

import standin.map.PlainMapView;

public final class UiSettings {

    private final PlainMapView view;
    /**
     * Only scroll reaches the view; these are just stored, while Baidu applies them to its
     * gestures and compass.
     */
    private boolean compass = true, overlookingGestures = true, rotateGestures = true, zoomGestures = true;

    UiSettings(PlainMapView view) {
        this.view = view;
    }

    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isOverlookingGesturesEnabled() { return overlookingGestures; }
    public void setOverlookingGesturesEnabled(boolean enabled) { overlookingGestures = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public boolean isScrollGesturesEnabled() { return view.scrollGestures; }
    public void setScrollGesturesEnabled(boolean enabled) { view.scrollGestures = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
}
