package com.norrerix.tbituser.map.google

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.bean.LatLng

/**
 * Adapts a placed Google Marker; extra info is kept as the marker's tag. Two wrappers of the same
 * marker are equal.
 */
class GMarkerWrapper(private val marker: Marker) : MarkerWrapper {

    override fun provide(): Any {
        return marker
    }

    override var position: LatLng
        get() = LatLng(marker.position.latitude, marker.position.longitude)
        set(value) {
            marker.position = com.google.android.gms.maps.model.LatLng(value.lat, value.lng)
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
        get() = marker.tag
        set(value) {
            marker.tag = value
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
        return other is GMarkerWrapper && other.marker == marker
    }

    override fun hashCode(): Int {
        return marker.hashCode()
    }
}
