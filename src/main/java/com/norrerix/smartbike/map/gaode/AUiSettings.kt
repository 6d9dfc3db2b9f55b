/*
 * Forwards the app's map UI switches to an AMap UiSettings, reading and writing the compass flag
 * and each gesture flag directly on it. Overlooking gestures are the exception: they are never
 * passed through to the SDK.
 */
package com.norrerix.smartbike.map.gaode

import com.amap.api.maps.UiSettings
import com.norrerix.smartbike.map.base.IUiSettings

class AUiSettings(private val uiSettings: UiSettings) : IUiSettings {
    override fun isOverlookingGesturesEnabled(): Boolean {
        // Reports false whatever setOverlookingGesturesEnabled was called with, because that
        // setter stores nothing.
        return false
    }

    override fun isCompassEnabled(): Boolean {
        return uiSettings.isCompassEnabled
    }

    override fun isRotateGesturesEnabled(): Boolean {
        return uiSettings.isRotateGesturesEnabled
    }

    override fun isScrollGesturesEnabled(): Boolean {
        return uiSettings.isScrollGesturesEnabled
    }

    override fun isZoomGesturesEnabled(): Boolean {
        return uiSettings.isZoomGesturesEnabled
    }

    override fun setAllGesturesEnabled(enable: Boolean) {
        // Delegated to the SDK in a single call rather than through the per-gesture setters below.
        uiSettings.setAllGesturesEnabled(enable)
    }

    override fun setCompassEnabled(enable: Boolean) {
        uiSettings.isCompassEnabled = enable
    }

    override fun setOverlookingGesturesEnabled(enable: Boolean) {
        // Overlooking gestures are not configurable here
    }

    override fun setRotateGesturesEnabled(enable: Boolean) {
        uiSettings.isRotateGesturesEnabled = enable
    }

    override fun setScrollGesturesEnabled(enable: Boolean) {
        uiSettings.isScrollGesturesEnabled = enable
    }

    override fun setZoomGesturesEnabled(enable: Boolean) {
        uiSettings.isZoomGesturesEnabled = enable
    }

}
