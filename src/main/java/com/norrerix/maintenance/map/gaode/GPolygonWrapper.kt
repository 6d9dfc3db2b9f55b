/*
 * Wraps a Google Maps polygon behind the same PolygonWrapper interface, so callers can treat
 * Google and Baidu shapes alike. Each property reads or writes the live polygon, with points
 * converted between the app's LatLng bean and Google's LatLng type.
 */
package com.norrerix.maintenance.map.gaode

import com.google.android.gms.maps.model.Polygon
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.tbituser.map.base.PolygonWrapper

class GPolygonWrapper(private val polygon: Polygon) : PolygonWrapper {
    override fun provide(): Any = polygon

    override fun getFillColor(): Int = polygon.fillColor

    override fun getStrokeColor(): Int = polygon.strokeColor

    override fun getStrokeWidth(): Float = polygon.strokeWidth

    override fun getPoints(): List<LatLng> =
        polygon.points.map { LatLng(it.latitude, it.longitude) }

    /**
     * Google stores z-index as a float, so it is truncated here and 1.8 reads back as 1.
     */
    override fun getZIndex(): Int = polygon.zIndex.toInt()

    override fun isVisible(): Boolean = polygon.isVisible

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
        // Google takes a float width directly, so no rounding happens here.
        polygon.strokeWidth = width
    }

    override fun setPoints(points: List<LatLng>) {
        polygon.points = points.map { com.google.android.gms.maps.model.LatLng(it.lat, it.lng) }
    }

    override fun setVisible(visible: Boolean) {
        polygon.isVisible = visible
    }

    override fun setZIndex(zIndex: Int) {
        polygon.zIndex = zIndex.toFloat()
    }
}
