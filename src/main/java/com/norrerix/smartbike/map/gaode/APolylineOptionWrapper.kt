/*
 * Adapts an AMap PolylineOptions to PolylineOptionWrapper, with chaining setters that write into
 * the wrapped options and getters that read them back. Width and z-index are whole numbers on the
 * app side and floats in the SDK, and they are converted on each call.
 */
package com.norrerix.smartbike.map.gaode

import com.amap.api.maps.model.PolylineOptions
import com.norrerix.smartbike.map.base.PolylineOptionWrapper
import com.norrerix.smartbike.map.bean.LatLng

class APolylineOptionWrapper(private val polylineOptions: PolylineOptions) : PolylineOptionWrapper {
    override fun provide(): Any {
        return polylineOptions
    }

    override fun color(color: Int): PolylineOptionWrapper {
        polylineOptions.color(color)
        return this
    }

    override fun points(list: List<LatLng>): PolylineOptionWrapper {
        // Assigns a newly converted list, so it replaces any earlier points rather than appending
        // to them.
        polylineOptions.points = list.map { com.amap.api.maps.model.LatLng(it.lat, it.lng) }
        return this
    }

    override fun width(w: Int): PolylineOptionWrapper {
        polylineOptions.width(w.toFloat())
        return this
    }

    override fun zIndex(index: Int): PolylineOptionWrapper {
        polylineOptions.zIndex(index.toFloat())
        return this
    }

    override fun visible(visible: Boolean): PolylineOptionWrapper {
        polylineOptions.visible(visible)
        return this
    }

    override fun isVisible(): Boolean {
        return polylineOptions.isVisible
    }

    override fun getZIndex(): Int {
        return polylineOptions.zIndex.toInt()
    }

    override fun getWidth(): Int {
        // Truncates a fractional width set elsewhere on the same options; for example, 4.8 reads
        // back as 4.
        return polylineOptions.width.toInt()
    }

    override fun getPoints(): List<LatLng> {
        return polylineOptions.points.map { LatLng(it.latitude, it.longitude) }
    }

    override fun getColor(): Int {
        return polylineOptions.color
    }
}
