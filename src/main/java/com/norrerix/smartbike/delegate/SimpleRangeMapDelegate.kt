/*
 * Base for layers that turn a list of items into filled polygons. Subclasses supply
 * createPolygonData and the style values, and a PolygonMapDelegate draws one polygon for each
 * point list returned.
 */
package com.norrerix.smartbike.delegate

import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.bean.LatLng
import java.io.Serializable

abstract class SimpleRangeMapDelegate<T: Serializable> : ISimpleMapDelegate<T> {

    private var map: IBaseMap? = null

    private val polygonMapDelegate = PolygonMapDelegate<List<LatLng>>()

    protected abstract val fillColor: Int
    protected abstract val strokeColor: Int
    protected abstract val strokeWidth: Float

    init {
        // The lambda reads the abstract style properties only when a polygon is updated, not
        // during init, so the subclass values are set by then.
        polygonMapDelegate.updatePolygonListener = { polygon, points ->
            polygon.setPoints(points)
            polygon.setFillColor(fillColor)
            polygon.setStrokeColor(strokeColor)
            polygon.setStokeWidth(strokeWidth)
        }
    }

    override fun setMap(map: IBaseMap?) {
        this.map = map
        polygonMapDelegate.setMap(map)
    }

    override fun fitMapView() {
        polygonMapDelegate.fitMapView()
    }

    override fun setData(data: List<T>) {
        // Each call rebuilds the polygon lists from the whole item list, and the inner delegate
        // reuses or removes polygons to match their count.
        polygonMapDelegate.setData(createPolygonData(data))
    }

    override fun center(data: T) {

    }

    abstract fun createPolygonData(data: List<T>): List<List<LatLng>>
}
