package com.norrerix.smartbike.map.base

interface IUiSettings {

    var isCompassEnabled: Boolean

    var isRotateGesturesEnabled: Boolean

    var isZoomGesturesEnabled: Boolean

    var isOverlookingGesturesEnabled: Boolean

    var isScrollGesturesEnabled: Boolean

    /**
     * One call covers the gesture flags together.
     */
    fun setAllGesturesEnabled(enable: Boolean)

}
