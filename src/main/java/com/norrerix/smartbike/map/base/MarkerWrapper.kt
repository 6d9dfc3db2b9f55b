package com.norrerix.smartbike.map.base

import com.norrerix.smartbike.map.bean.LatLng

/**
 * A marker placed on one of the maps, wrapped so that callers need no map SDK type.
 */
interface MarkerWrapper : IProvider {

    var position: LatLng

    var icon: IBitmapDescriptor?

    var isVisible: Boolean

    var isDraggable: Boolean

    /**
     * Untyped slot that callers can attach to a marker.
     */
    var extraInfo: Any?

    fun remove()

    fun showInfoWindow()

    fun hideInfoWindow()
}
