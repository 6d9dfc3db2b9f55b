/*
 * Adapts a Baidu map PolygonOptions to the shared PolygonOptionWrapper interface, writing each
 * setting straight through to the wrapped options object. Setters return the wrapper itself so
 * calls can be chained before provide() hands the raw options to the Baidu map. Coordinates are
 * converted between the app's LatLng bean and Baidu's LatLng in both directions.
 */
package com.norrerix.maintenance.map.gaode

import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Stroke
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.tbituser.map.base.PolygonOptionWrapper

class BPolygonOptionWrapper(private val polygonOptions: PolygonOptions): PolygonOptionWrapper {
    override fun provide(): Any = polygonOptions

    override fun setFillColor(color: Int): PolygonOptionWrapper {
        polygonOptions.fillColor(color)
        return this
    }

    override fun getFillColor(): Int = polygonOptions.fillColor

    override fun setStrokeColor(color: Int): PolygonOptionWrapper {
        val stroke = polygonOptions.stroke
        // Baidu keeps width and color together in one Stroke, so a new Stroke is built that keeps
        // the current width, or 0 if no stroke was set yet.
        polygonOptions.stroke(Stroke(stroke?.strokeWidth ?: 0, color))
        return this
    }

    override fun getStrokeColor(): Int = polygonOptions.stroke?.color ?: 0

    override fun setStrokeWidth(width: Float): PolygonOptionWrapper {
        val stroke = polygonOptions.stroke
        // The float width is truncated to Baidu's integer width, so 2.7 becomes 2, while the color
        // is kept, or 0 without a prior stroke.
        polygonOptions.stroke(Stroke(width.toInt(), stroke?.color ?: 0))
        return this
    }

    override fun getStrokeWidth(): Float = (polygonOptions.stroke?.strokeWidth ?: 0).toFloat()

    override fun setPoints(points: List<com.norrerix.smartbike.map.bean.LatLng>): PolygonOptionWrapper {
        polygonOptions.points(points.map {com.baidu.mapapi.model.LatLng(it.lat, it.lng)})
        return this
    }

    override fun getPoints(): List<com.norrerix.smartbike.map.bean.LatLng> = polygonOptions.points.map {com.norrerix.smartbike.map.bean.LatLng(it.latitude, it.longitude)}

    override fun setZIndex(zIndex: Float): PolygonOptionWrapper {
        // Truncated the same way, so a z-index of 1.9 is stored as 1.
        polygonOptions.zIndex(zIndex.toInt())
        return this
    }

    override fun getZIndex(): Float = polygonOptions.zIndex.toFloat()

    override fun setVisible(visible: Boolean): PolygonOptionWrapper {
        polygonOptions.visible(visible)
        return this
    }

    override fun isVisible(): Boolean = polygonOptions.isVisible
}
