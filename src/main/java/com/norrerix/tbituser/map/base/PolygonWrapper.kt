package com.norrerix.tbituser.map.base

import com.norrerix.smartbike.map.base.IProvider
import com.norrerix.smartbike.map.bean.LatLng

interface PolygonWrapper : IProvider {

    var isVisible: Boolean

    val strokeWidth: Float

    var strokeColor: Int

    var fillColor: Int

    var zIndex: Int

    var points: MutableList<LatLng>

    /**
     * strokeWidth is read-only and changes only through this call.
     */
    fun setStokeWidth(strokeWidth: Float)

    fun remove()
}
