/*
 * Adapts Baidu PolylineOptions to PolylineOptionWrapper. Setters forward to the options and return
 * this for chaining, and provide() hands over the raw options. Points are converted between the
 * app's LatLng and Baidu's LatLng in both directions, keeping their order.
 */
package com.norrerix.gps_kotlin.map

import com.baidu.mapapi.map.PolylineOptions
import com.norrerix.smartbike.map.base.PolylineOptionWrapper
import com.norrerix.smartbike.map.bean.LatLng

class BPolylineOptionWrapper constructor(private val polylineOptions:PolylineOptions): PolylineOptionWrapper {
    override fun provide(): Any {
        return polylineOptions
    }

    override fun color(color: Int): PolylineOptionWrapper {
        polylineOptions.color(color)
        return this
    }

    override fun getColor(): Int {
        return polylineOptions.color
    }

    override fun getPoints(): List<LatLng> {
        val points = polylineOptions.points
        // Builds a new list of new LatLng on each call, so editing it does not change the options.
        return points.map { LatLng(it.latitude,it.longitude) }
    }

    override fun getWidth(): Int {
        return polylineOptions.width
    }

    override fun getZIndex(): Int {
        return polylineOptions.zIndex
    }

    override fun isVisible(): Boolean {
        return polylineOptions.isVisible
    }

    override fun points(list: List<LatLng>): PolylineOptionWrapper {
        // Converts the list in order, since the polyline joins points in sequence.
        val list1 = list.map { com.baidu.mapapi.model.LatLng(it.lat,it.lng) }
        polylineOptions.points(list1)
        return this
    }

    override fun visible(visible: Boolean): PolylineOptionWrapper {
        polylineOptions.visible(visible)
        return this
    }

    override fun width(w: Int): PolylineOptionWrapper {
        polylineOptions.width(w)
        return this
    }

    override fun zIndex(index: Int): PolylineOptionWrapper {
        polylineOptions.zIndex(index)
        return this
    }
}
