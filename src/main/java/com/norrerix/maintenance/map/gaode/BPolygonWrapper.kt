/*
 * Wraps a polygon already drawn on a Baidu map behind the shared PolygonWrapper interface, reading
 * and writing its properties directly so changes apply to the live shape. Unlike the options
 * wrapper, setters return nothing and z-index stays an integer. provide() exposes the raw polygon,
 * and remove() takes it off the map.
 */
package com.norrerix.maintenance.map.gaode

import com.baidu.mapapi.map.Polygon
import com.baidu.mapapi.map.Stroke
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.tbituser.map.base.PolygonWrapper

class BPolygonWrapper(private val polygon: Polygon): PolygonWrapper {
    override fun provide(): Any = polygon

    override fun getFillColor(): Int = polygon.fillColor

    override fun getStrokeColor(): Int = polygon.stroke?.color ?: 0

    override fun getStrokeWidth(): Float = polygon.stroke?.strokeWidth?.toFloat() ?: 0f

    override fun getPoints(): List<com.norrerix.smartbike.map.bean.LatLng> = polygon.points.map { com.norrerix.smartbike.map.bean.LatLng(it.latitude, it.longitude) }

    override fun getZIndex(): Int = polygon.zIndex

    override fun isVisible(): Boolean = polygon.isVisible

    override fun remove() {
        polygon.remove()
    }

    override fun setFillColor(color: Int) {
        polygon.fillColor = color
    }

    override fun setStrokeColor(color: Int) {
        val stroke = polygon.stroke
        // Width and color share one Stroke, so changing the color rebuilds it with the old width,
        // or 0 if there was none.
        polygon.stroke = Stroke(stroke?.strokeWidth?: 0,color)
    }

    override fun setStokeWidth(width: Float) {
        val stroke = polygon.stroke
        // The width is truncated to an integer, so 3.9 becomes 3, and the old color is kept, or 0.
        polygon.stroke = Stroke(width.toInt(),stroke?.color?: 0)
    }

    override fun setPoints(points: List<com.norrerix.smartbike.map.bean.LatLng>) {
        polygon.points = points.map { com.baidu.mapapi.model.LatLng(it.lat,it.lng) }
    }

    override fun setVisible(visible: Boolean) {
        polygon.isVisible = visible
    }

    override fun setZIndex(zIndex: Int) {
        polygon.zIndex = zIndex
    }
}
