/*
 * Adapts Baidu's UiSettings to the app's IUiSettings. Each getter and setter reads or writes the
 * SDK object directly, so each change applies to the live map at once.
 */
package com.norrerix.smartbike.map

import com.baidu.mapapi.map.UiSettings
import com.norrerix.smartbike.map.base.IUiSettings

class BUiSettings(private val uiSettings:UiSettings):IUiSettings{
    override fun isCompassEnabled(): Boolean = uiSettings.isCompassEnabled

    override fun isRotateGesturesEnabled(): Boolean = uiSettings.isRotateGesturesEnabled

    override fun isScrollGesturesEnabled(): Boolean = uiSettings.isScrollGesturesEnabled

    override fun isOverlookingGesturesEnabled(): Boolean = uiSettings.isOverlookingGesturesEnabled

    override fun isZoomGesturesEnabled(): Boolean = uiSettings.isZoomGesturesEnabled

    /**
     * Covers the compass as well as the four gesture switches, so disabling all also hides the
     * compass. Passing true afterwards turns the compass on even if it was off before, for example
     * after setUpBaiduMap disabled it.
     */
    override fun setAllGesturesEnabled(enable: Boolean) {
        setCompassEnabled(enable)
        setRotateGesturesEnabled(enable)
        setScrollGesturesEnabled(enable)
        setOverlookingGesturesEnabled(enable)
        setZoomGesturesEnabled(enable)
    }

    override fun setCompassEnabled(enable: Boolean) {
        uiSettings.isCompassEnabled = enable
    }

    override fun setRotateGesturesEnabled(enable: Boolean) {
        uiSettings.isRotateGesturesEnabled = enable
    }

    override fun setScrollGesturesEnabled(enable: Boolean) {
        uiSettings.isScrollGesturesEnabled = enable
    }

    override fun setOverlookingGesturesEnabled(enable: Boolean) {
        uiSettings.isOverlookingGesturesEnabled = enable
    }

    override fun setZoomGesturesEnabled(enable: Boolean) {
        uiSettings.isZoomGesturesEnabled = enable
    }
}
