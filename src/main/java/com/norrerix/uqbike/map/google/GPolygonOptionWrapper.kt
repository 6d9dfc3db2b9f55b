/*
 * Adapts Google PolygonOptions to the PolygonOptionWrapper interface: each set method stores its
 * value in the wrapped options and returns this for chaining, each get method reads it back, and
 * points are converted between the app's LatLng and Google's LatLng.
 */
package com.norrerix.uqbike.map.google

import com.google.android.gms.maps.model.PolygonOptions
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.tbituser.map.base.PolygonOptionWrapper

class GPolygonOptionWrapper(private val polygonOptions: PolygonOptions) : PolygonOptionWrapper{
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
        // Stroke width is kept as a float here, unlike the integer width used by the polyline
        // wrappers.
        polygonOptions.strokeWidth(width)
        return this
    }

    override fun getStrokeWidth(): Float {
        return polygonOptions.strokeWidth
    }

    override fun setPoints(points: List<LatLng>): PolygonOptionWrapper {
        // addAll appends to any points already stored, so calling setPoints with 4 points and then
        // with 3 points leaves 7 vertices.
        polygonOptions.addAll(points.map { com.google.android.gms.maps.model.LatLng(it.lat,it.lng) })
        return this
    }

    override fun getPoints(): List<LatLng> {
        // Returns new app LatLng copies, so editing the list does not change the polygon options.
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
