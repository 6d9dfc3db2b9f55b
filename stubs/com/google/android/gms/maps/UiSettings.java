// Stands in for Google Maps' UiSettings (com.google.android.gms.maps.UiSettings): keeps the
// switches; the plain view honours the scroll gesture (dragging the map) and draws no controls.
package com.google.android.gms.maps;

import standin.map.PlainMapView;

public final class UiSettings {

    private final PlainMapView view;
    /**
     * Unlike scroll gestures, the rotate, tilt and zoom switches stay in this object and never
     * reach the view.
     */
    private boolean myLocationButton = true, compass = true, rotateGestures = true, tiltGestures = true, zoomGestures = true;

    UiSettings(PlainMapView view) {
        this.view = view;
    }

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public boolean isScrollGesturesEnabled() { return view.scrollGestures; }
    public void setScrollGesturesEnabled(boolean enabled) { view.scrollGestures = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
}
