/*
 * Chainable options for a polyline, read back through the getters; IBaseMap.createPolyline takes
 * it and provide() gives the engine's option object.
 */
package com.norrerix.smartbike.map.base

import com.norrerix.smartbike.map.bean.LatLng

interface PolylineOptionWrapper : IProvider {

    fun getWidth(): Int

    fun getColor(): Int

    fun getZIndex(): Int

    fun getPoints(): List<LatLng>

    fun isVisible(): Boolean

    fun width(w: Int): PolylineOptionWrapper

    fun color(color: Int): PolylineOptionWrapper

    fun zIndex(index: Int): PolylineOptionWrapper

    fun points(list: List<LatLng>): PolylineOptionWrapper

    fun visible(visible: Boolean): PolylineOptionWrapper

}
