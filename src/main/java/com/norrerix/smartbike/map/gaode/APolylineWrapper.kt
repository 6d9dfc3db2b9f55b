/*
 * Wraps a polyline that is already on the AMap map, so the app can read it, change it live or
 * remove it. Colour and visibility pass straight through. Width and z-index are converted between
 * Int and the SDK's Float, and any fraction is dropped when read.
 */
package com.norrerix.smartbike.map.gaode

import com.amap.api.maps.model.Polyline
import com.norrerix.smartbike.map.base.PolylineWrapper
import com.norrerix.smartbike.map.bean.LatLng

class APolylineWrapper(private val polyline: Polyline) : PolylineWrapper {
    override fun provide(): Any {
        return polyline
    }

    override fun getColor(): Int {
        return polyline.color
    }

    override fun getExtraInfo(): Any? {
        // Always null, because setExtraInfo below discards whatever it is given.
        return null
    }

    override fun getPoints(): List<LatLng> {
        return polyline.points.map { LatLng(it.latitude, it.longitude) }
    }

    override fun getWidth(): Int {
        return polyline.width.toInt()
    }

    override fun getZIndex(): Int {
        return polyline.zIndex.toInt()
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

    override fun setExtraInfo(info: Any) {
        // Extra info is not kept for Gaode polylines
    }

    override fun setPoints(points: List<LatLng>) {
        // Replaces the whole line with the converted points instead of adding to them.
        polyline.points = points.map { com.amap.api.maps.model.LatLng(it.lat, it.lng) }
    }

    override fun setVisible(visible: Boolean) {
        polyline.isVisible = visible
    }

    override fun setWidth(width: Int) {
        polyline.width = width.toFloat()
    }

    override fun setZIndex(zIndex: Int) {
        polyline.zIndex = zIndex.toFloat()
    }
}
