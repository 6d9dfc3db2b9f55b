package com.norrerix.smartbike.map.base

import com.norrerix.smartbike.map.bean.LatLng

interface PolylineWrapper : IProvider {

    var width: Int

    var color: Int

    var zIndex: Int

    var isVisible: Boolean

    var points:List<LatLng>

    fun remove()

    /**
     * Untyped slot that callers can attach to a drawn line.
     */
    var extraInfo: Any?

}
