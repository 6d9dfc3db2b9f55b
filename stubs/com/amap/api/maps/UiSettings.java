// Stands in for AMap's UiSettings (com.amap.api.maps.UiSettings): keeps the switches; the plain
// view honours the scroll gesture (dragging the map) and draws no controls.
package com.amap.api.maps;

import standin.map.PlainMapView;

public class UiSettings {

    private final PlainMapView view;
    private boolean scaleControls, zoomControls = true, myLocationButton, compass, rotateGestures = true,
            tiltGestures = true, zoomGestures = true;

    UiSettings(PlainMapView view) {
        this.view = view;
    }

    public boolean isScaleControlsEnabled() { return scaleControls; }
    public void setScaleControlsEnabled(boolean enabled) { scaleControls = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    /**
     * Rotate, tilt and zoom gestures, like the controls and the compass, are only stored here;
     * unlike AMap, switching them off changes nothing on the view.
     */
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public boolean isScrollGesturesEnabled() { return view.scrollGestures; }
    public void setScrollGesturesEnabled(boolean enabled) { view.scrollGestures = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

    public void setAllGesturesEnabled(boolean enabled) {
        rotateGestures = tiltGestures = zoomGestures = view.scrollGestures = enabled;
    }
}
