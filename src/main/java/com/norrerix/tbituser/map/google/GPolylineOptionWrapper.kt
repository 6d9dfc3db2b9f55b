/*
 * Adapts Google PolylineOptions to the app's PolylineOptionWrapper: chained setters write into the
 * wrapped options and getters read them back, with app LatLng points mapped to Google LatLng and
 * integer width and z-index stored as floats.
 */
package com.norrerix.tbituser.map.google

import com.google.android.gms.maps.model.PolylineOptions
import com.norrerix.smartbike.map.base.PolylineOptionWrapper
import com.norrerix.smartbike.map.bean.LatLng

class GPolylineOptionWrapper(private val polylineOptions: PolylineOptions) :PolylineOptionWrapper {
    override fun provide(): Any {
        return polylineOptions
    }

    override fun color(color: Int): PolylineOptionWrapper {
        polylineOptions.color(color)
        return this
    }

    override fun points(list: List<LatLng>): PolylineOptionWrapper {
        // addAll appends to points already stored, so calling points() with 3 points and then with
        // 2 points leaves 5 in the options.
        polylineOptions.addAll(list.map { com.google.android.gms.maps.model.LatLng(it.lat, it.lng) })
        return this
    }

    override fun width(w: Int): PolylineOptionWrapper {
        polylineOptions.width(w.toFloat())
        return this
    }

    override fun zIndex(index: Int): PolylineOptionWrapper {
        polylineOptions.zIndex(index.toFloat())
        return this
    }

    override fun visible(visible: Boolean): PolylineOptionWrapper {
        polylineOptions.visible(visible)
        return this
    }

    override fun isVisible(): Boolean {
        return polylineOptions.isVisible
    }

    override fun getZIndex(): Int {
        return polylineOptions.zIndex.toInt()
    }

    override fun getWidth(): Int {
        // toInt truncates, so a width of 7.9f set directly on the options reads back as 7;
        // getZIndex above truncates the same way.
        return polylineOptions.width.toInt()
    }

    override fun getPoints(): List<LatLng> {
        return polylineOptions.points.map { LatLng(it.latitude, it.longitude) }
    }

    override fun getColor(): Int {
        return polylineOptions.color
    }
}
