package com.norrerix.smartbike.map.gaode

import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.Marker
import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.bean.LatLng

/**
 * Adapts a placed AMap Marker; extra info is kept as the marker's object. Two wrappers of the same
 * marker are equal.
 */
class AMarkerWrapper(private val marker: Marker) : MarkerWrapper {

    override fun provide(): Any {
        return marker
    }

    override var position: LatLng
        get() = LatLng(marker.position.latitude, marker.position.longitude)
        set(value) {
            marker.position = com.amap.api.maps.model.LatLng(value.lat, value.lng)
        }

    /**
     * The marker gives no icon back, so this reads the last one set through this wrapper.
     */
    override var icon: IBitmapDescriptor? = null
        set(value) {
            field = value
            value?.let { marker.setIcon(it.provide() as BitmapDescriptor) }
        }

    override var isVisible: Boolean
        get() = marker.isVisible
        set(value) {
            marker.isVisible = value
        }

    override var isDraggable: Boolean
        get() = marker.isDraggable
        set(value) {
            marker.isDraggable = value
        }

    override var extraInfo: Any?
        get() = marker.`object`
        set(value) {
            marker.`object` = value
        }

    override fun remove() {
        marker.remove()
    }

    override fun showInfoWindow() {
        marker.showInfoWindow()
    }

    override fun hideInfoWindow() {
        marker.hideInfoWindow()
    }

    override fun equals(other: Any?): Boolean {
        return other is AMarkerWrapper && other.marker == marker
    }

    override fun hashCode(): Int {
        return marker.hashCode()
    }
}
