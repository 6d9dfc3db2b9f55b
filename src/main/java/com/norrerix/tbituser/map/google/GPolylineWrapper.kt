/*
 * Adapts a live Google Maps Polyline to the app's PolylineWrapper, so each setter changes the line
 * object directly, and integer width and z-index pass through float conversions.
 */
package com.norrerix.tbituser.map.google

import com.google.android.gms.maps.model.Polyline
import com.norrerix.smartbike.map.base.PolylineWrapper
import com.norrerix.smartbike.map.bean.LatLng

class GPolylineWrapper(private val polyline: Polyline) :PolylineWrapper {
    override fun provide(): Any {
        return polyline
    }

    override fun getColor(): Int {
        return polyline.color
    }

    override fun getPoints(): List<LatLng> {
        // Returns a fresh list of app LatLng copies; editing it does not change the line, which
        // only setPoints does.
        return  polyline.points.map { LatLng(it.latitude,it.longitude) }
    }

    override fun getExtraInfo(): Any? {
        // The extra info lives in the polyline's tag and is null until setExtraInfo has been
        // called.
        return  polyline.getTag()
    }

    override fun getWidth(): Int {
        return polyline.getWidth().toInt()
    }

    override fun getZIndex(): Int {
        return  polyline.getZIndex().toInt()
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
        // Replaces the whole point list instead of appending to it, unlike points() on the options
        // wrapper.
        polyline.setPoints(points.map { com.google.android.gms.maps.model.LatLng(it.lat,it.lng) })
    }

    override fun setExtraInfo(info: Any) {
        polyline.tag = info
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
