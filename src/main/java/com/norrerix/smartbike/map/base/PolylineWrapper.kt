/*
 * A live polyline returned by createPolyline. Its setters change the drawn line, remove() takes it
 * off the map, and extra info carries any data the caller attaches.
 */
package com.norrerix.smartbike.map.base

import com.norrerix.smartbike.map.bean.LatLng

interface PolylineWrapper : IProvider {

    fun getWidth(): Int

    fun setWidth(width: Int)

    fun getColor(): Int

    fun setColor(color: Int)

    fun getZIndex(): Int

    fun setZIndex(zIndex: Int)

    fun isVisible(): Boolean

    fun setVisible(visible: Boolean)

    fun getPoints(): List<LatLng>

    fun setPoints(points: List<LatLng>)

    fun remove()

    fun getExtraInfo(): Any?

    fun setExtraInfo(info: Any)

}
