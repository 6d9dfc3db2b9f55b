/*
 * Adapts Google Maps UiSettings to the app's IUiSettings by passing each getter and setter
 * straight to the wrapped instance. It keeps no state of its own, so reads always reflect what the
 * map currently reports.
 */
package com.norrerix.smartbike.map.google

import com.google.android.gms.maps.UiSettings
import com.norrerix.smartbike.map.base.IUiSettings

class GUiSettings(private val uiSettings: UiSettings) : IUiSettings {
    override fun isCompassEnabled(): Boolean {
        return uiSettings.isCompassEnabled()
    }

    override fun isRotateGesturesEnabled(): Boolean {
        return uiSettings.isRotateGesturesEnabled()
    }

    override fun isScrollGesturesEnabled(): Boolean {
        return uiSettings.isScrollGesturesEnabled()
    }

    /**
     * The interface's overlooking gesture is Google's tilt gesture, and
     * setOverlookingGesturesEnabled maps the same way.
     */
    override fun isOverlookingGesturesEnabled(): Boolean {
        return uiSettings.isTiltGesturesEnabled()
    }

    override fun isZoomGesturesEnabled(): Boolean {
        return uiSettings.isZoomGesturesEnabled()
    }

    /**
     * One flag sets the compass along with all four gesture types, so disabling gestures this way
     * also hides the compass.
     */
    override fun setAllGesturesEnabled(enable: Boolean) {
        setCompassEnabled(enable)
        setRotateGesturesEnabled(enable)
        setScrollGesturesEnabled(enable)
        setOverlookingGesturesEnabled(enable)
        setZoomGesturesEnabled(enable)
    }

    override fun setCompassEnabled(enable: Boolean) {
        uiSettings.setCompassEnabled(enable)
    }

    override fun setRotateGesturesEnabled(enable: Boolean) {
        uiSettings.setRotateGesturesEnabled(enable)
    }

    override fun setScrollGesturesEnabled(enable: Boolean) {
        uiSettings.setScrollGesturesEnabled(enable)
    }

    override fun setOverlookingGesturesEnabled(enable: Boolean) {
        uiSettings.setTiltGesturesEnabled(enable)
    }

    override fun setZoomGesturesEnabled(enable: Boolean) {
        uiSettings.setZoomGesturesEnabled(enable)
    }
}
