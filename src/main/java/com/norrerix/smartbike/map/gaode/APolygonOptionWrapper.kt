/*
 * Adapts an AMap PolygonOptions to the app's PolygonOptionWrapper. Setters write into the wrapped
 * options and return this for chaining, and getters read the values back. Point lists are
 * converted between the app's LatLng and the SDK's LatLng in each direction.
 */
package com.norrerix.smartbike.map.gaode

import com.amap.api.maps.model.PolygonOptions
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.tbituser.map.base.PolygonOptionWrapper

class APolygonOptionWrapper(private val polygonOptions: PolygonOptions) : PolygonOptionWrapper {
    override fun provide(): Any {
        return polygonOptions
    }

    override fun setFillColor(color: Int): PolygonOptionWrapper {
        polygonOptions.fillColor(color)
        return this
    }

    override fun getFillColor(): Int {
        return polygonOptions.fillColor
    }

    override fun setStrokeColor(color: Int): PolygonOptionWrapper {
        polygonOptions.strokeColor(color)
        return this
    }

    override fun getStrokeColor(): Int {
        return polygonOptions.strokeColor
    }

    override fun setStrokeWidth(width: Float): PolygonOptionWrapper {
        polygonOptions.strokeWidth(width)
        return this
    }

    override fun getStrokeWidth(): Float {
        return polygonOptions.strokeWidth
    }

    override fun setPoints(points: List<LatLng>): PolygonOptionWrapper {
        // addAll appends to any points already present. Calling setPoints twice therefore yields
        // both lists joined, not only the second, and an empty list changes nothing.
        polygonOptions.addAll(points.map { com.amap.api.maps.model.LatLng(it.lat,it.lng) })
        return this
    }

    override fun getPoints(): List<LatLng> {
        // Returns a fresh list of app LatLng objects, so editing it does not alter the polygon
        // options.
        return polygonOptions.points.map { LatLng(it.latitude,it.longitude) }
    }

    override fun setZIndex(zIndex: Float): PolygonOptionWrapper {
        polygonOptions.zIndex(zIndex)
        return this
    }

    override fun getZIndex(): Float {
        return polygonOptions.zIndex
    }

    override fun setVisible(visible: Boolean): PolygonOptionWrapper {
        polygonOptions.visible(visible)
        return this
    }

    override fun isVisible(): Boolean {
        return polygonOptions.isVisible
    }
}
