/*
 * Compass and gesture switches for a map, independent of the engine. Each switch has a getter and
 * a setter, and setAllGesturesEnabled flips every gesture in one call.
 */
package com.norrerix.smartbike.map.base

interface IUiSettings {

    fun isCompassEnabled(): Boolean

    fun setCompassEnabled(enable: Boolean)

    fun isRotateGesturesEnabled(): Boolean

    fun setRotateGesturesEnabled(enable: Boolean)

    fun isZoomGesturesEnabled(): Boolean

    fun setZoomGesturesEnabled(enable: Boolean)

    fun isOverlookingGesturesEnabled(): Boolean

    fun setOverlookingGesturesEnabled(enable: Boolean)

    fun isScrollGesturesEnabled(): Boolean

    fun setScrollGesturesEnabled(enable: Boolean)

    fun setAllGesturesEnabled(enable: Boolean)

}
