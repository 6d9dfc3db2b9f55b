/*
 * Draws at most one polygon with a fixed fill colour, stroke colour and stroke width. It passes
 * the points to a PolygonMapDelegate whose listener applies them and the style.
 */
package com.norrerix.smartbike.delegate

import androidx.annotation.ColorInt
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.bean.LatLng

class SimplePolygonMapDelegate(
    @ColorInt private val fillColor: Int,
    @ColorInt private val strokeColor: Int,
    private val strokeWidth: Float
) : IMapDelegate {

    private val delegate = PolygonMapDelegate<List<LatLng>>()

    init {
        delegate.updatePolygonListener = { polygon, points ->
            polygon.setPoints(points)
            polygon.setFillColor(fillColor)
            polygon.setStrokeColor(strokeColor)
            polygon.setStokeWidth(strokeWidth)
        }
    }

    override fun setMap(map: IBaseMap?) {
        delegate.setMap(map)
    }

    override fun fitMapView() {
        delegate.fitMapView()
    }

    fun setPoints(points: List<LatLng>) {
        // Fewer than three points cannot enclose an area, so an empty list is passed instead,
        // which removes any polygon already shown.
        if (points.size >= 3) {
            delegate.setData(listOf(points))
        } else {
            delegate.setData(emptyList())
        }
    }
}
