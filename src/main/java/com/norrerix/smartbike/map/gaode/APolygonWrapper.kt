/*
 * Wraps a polygon that is already on the AMap map, so the setters change the drawn shape directly
 * and remove() takes it off the map. Unlike the options wrapper, the setters here return nothing,
 * and setPoints replaces the whole outline.
 */
package com.norrerix.smartbike.map.gaode

import com.amap.api.maps.model.Polygon
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.tbituser.map.base.PolygonWrapper

class APolygonWrapper(private val polygon: Polygon) : PolygonWrapper {
    override fun provide(): Any {
        return polygon
    }

    override fun getFillColor(): Int {
        return polygon.fillColor
    }

    override fun getStrokeColor(): Int {
        return polygon.strokeColor
    }

    override fun getStrokeWidth(): Float {
        return polygon.strokeWidth
    }

    override fun getPoints(): List<LatLng> {
        return polygon.points.map { LatLng(it.latitude, it.longitude) }
    }

    override fun getZIndex(): Int {
        // The SDK stores z-index as a float, so the fraction is dropped: 2.7 reads back as 2, and
        // negative values truncate toward zero.
        return polygon.zIndex.toInt()
    }

    override fun isVisible(): Boolean {
        return polygon.isVisible
    }

    override fun remove() {
        polygon.remove()
    }

    override fun setFillColor(color: Int) {
        polygon.fillColor = color
    }

    override fun setStrokeColor(color: Int) {
        polygon.strokeColor = color
    }

    override fun setStokeWidth(width: Float) {
        polygon.strokeWidth = width
    }

    override fun setPoints(points: List<LatLng>) {
        polygon.points = points.map { com.amap.api.maps.model.LatLng(it.lat,it.lng) }
    }

    override fun setVisible(visible: Boolean) {
        polygon.isVisible = visible
    }

    override fun setZIndex(zIndex: Int) {
        polygon.zIndex = zIndex.toFloat()
    }
}
