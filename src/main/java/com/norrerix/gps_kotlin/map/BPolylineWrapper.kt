/*
 * Wraps a Baidu Polyline already on the map as a PolylineWrapper, with each read and write going
 * straight to it. Points are converted between the two LatLng types on the way in and out.
 */
package com.norrerix.gps_kotlin.map

import android.os.Bundle

import com.baidu.mapapi.map.Polyline
import com.norrerix.smartbike.map.base.PolylineWrapper
import com.norrerix.smartbike.map.bean.LatLng

class BPolylineWrapper constructor(private val polyline:Polyline): PolylineWrapper {
    override fun provide(): Any {
        return polyline
    }

    override fun getColor(): Int {
        return polyline.color
    }

    override fun getPoints(): List<LatLng> {
        val points = polyline.points
        // Returns a fresh converted list; changing it does not move the line.
        return points.map { LatLng(it.latitude,it.longitude) }
    }

    override fun getExtraInfo(): Any? {
        // Returns the polyline's Bundle as is, not one value under a key as BMarkerWrapper does.
        return polyline.extraInfo
    }

    override fun getWidth(): Int {
        return polyline.width
    }

    override fun getZIndex(): Int {
        return polyline.zIndex
    }

    override fun isVisible(): Boolean {
        return polyline.isVisible
    }

    override fun remove() {
        polyline.remove()
    }

    override fun setColor(color: Int) {
        polyline.color = color
    }

    override fun setPoints(points: List<LatLng>) {
        val list = points.map { com.baidu.mapapi.model.LatLng(it.lat,it.lng) }
        // Replaces the whole point list with the converted points, in the same order.
        polyline.points = list
    }

    override fun setExtraInfo(info: Any) {
        // info must be a Bundle, or the cast throws ClassCastException.
        polyline.extraInfo = info as Bundle
    }

    override fun setVisible(visible: Boolean) {
        polyline.isVisible = visible
    }

    override fun setWidth(width: Int) {
        polyline.width = width
    }

    override fun setZIndex(zIndex: Int) {
        polyline.zIndex = zIndex
    }
}
