/*
 * Declares a polygon already on the map that can be read and changed in place. Its setters return
 * nothing and do not chain, and remove takes it off the map.
 */
package com.norrerix.tbituser.map.base

import com.norrerix.smartbike.map.base.IProvider
import com.norrerix.smartbike.map.bean.LatLng

interface PolygonWrapper : IProvider {

    fun isVisible(): Boolean

    fun setVisible(visible: Boolean)

    fun getStrokeWidth(): Float

    fun getStrokeColor(): Int

    fun setStrokeColor(color: Int)

    fun getFillColor(): Int

    fun setFillColor(color: Int)

    /**
     * Here the z-index is an Int, while PolygonOptionWrapper uses a Float.
     */
    fun getZIndex(): Int

    fun setZIndex(zIndex: Int)

    fun getPoints(): List<LatLng>

    fun setPoints(points: List<LatLng>)

    fun setStokeWidth(strokeWidth: Float)

    fun remove()
}
