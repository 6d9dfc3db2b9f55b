/*
 * Adapts an AMap MarkerOptions to the app's MarkerOptionWrapper interface, so callers can describe
 * a marker without touching SDK types. Each setter writes straight into the wrapped options object
 * and returns this, so calls can be chained. The getters read that same object back and convert
 * SDK values into the app's LatLng and IBitmapDescriptor. provide() hands out the same instance,
 * so later changes made through the wrapper still show on it.
 */
package com.norrerix.smartbike.map.gaode

import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.MarkerOptions
import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.base.MarkerOptionWrapper
import com.norrerix.smartbike.map.bean.LatLng

class AMarkerOptionWrapper(private val markerOptions: MarkerOptions) : MarkerOptionWrapper {
    /**
     * Returns the wrapped MarkerOptions itself, typed as Any, for the map layer to cast back.
     */
    override fun provide(): Any {
        return markerOptions
    }

    override fun alpha(alpha: Float): MarkerOptionWrapper {
        markerOptions.alpha(alpha)
        return this
    }

    override fun anchor(u: Float, v: Float): MarkerOptionWrapper {
        markerOptions.anchor(u, v)
        return this
    }

    override fun draggable(draggable: Boolean): MarkerOptionWrapper {
        markerOptions.draggable(draggable)
        return this
    }

    override fun flat(flat: Boolean): MarkerOptionWrapper {
        markerOptions.isFlat = flat
        return this
    }

    override fun icon(icon: IBitmapDescriptor): MarkerOptionWrapper {
        // The descriptor must wrap an AMap BitmapDescriptor; a descriptor from any other backend
        // fails this cast with a ClassCastException.
        markerOptions.icon(icon.provide() as BitmapDescriptor)
        return this
    }

    override fun position(latLng: LatLng): MarkerOptionWrapper {
        // Copies lat and lng into a new SDK LatLng; the app's LatLng object is not kept.
        markerOptions.position(com.amap.api.maps.model.LatLng(latLng.lat, latLng.lng))
        return this
    }

    override fun rotation(rotation: Float): MarkerOptionWrapper {
        markerOptions.rotateAngle(rotation)
        return this
    }

    override fun snippet(snippet: String): MarkerOptionWrapper {
        markerOptions.snippet(snippet)
        return this
    }

    override fun title(title: String): MarkerOptionWrapper {
        markerOptions.title(title)
        return this
    }

    override fun visible(visible: Boolean): MarkerOptionWrapper {
        markerOptions.visible(visible)
        return this
    }

    override fun zIndex(zIndex: Float): MarkerOptionWrapper {
        markerOptions.zIndex(zIndex)
        return this
    }

    override fun getAlpha(): Float {
        return markerOptions.alpha
    }

    override fun getAnchorU(): Float {
        return markerOptions.anchorU
    }

    override fun getAnchorV(): Float {
        return markerOptions.anchorV
    }

    override fun getIcon(): IBitmapDescriptor {
        // Builds a new ABitmapDescriptor around the current icon on every call, so two calls
        // return two distinct wrappers.
        return ABitmapDescriptor(markerOptions.icon)
    }

    override fun getPosition(): LatLng {
        val latLng = markerOptions.position
        return LatLng(latLng.latitude, latLng.longitude)
    }

    override fun getRotation(): Float {
        return markerOptions.rotateAngle
    }

    override fun getSnippet(): String {
        return markerOptions.snippet
    }

    override fun getTitle(): String {
        // A title that was never set comes back as an empty string rather than null.
        return markerOptions.title ?: ""
    }

    override fun getZIndex(): Float {
        return markerOptions.zIndex
    }

    override fun isDraggable(): Boolean {
        return markerOptions.isDraggable
    }

    override fun isFlat(): Boolean {
        return markerOptions.isFlat
    }

    override fun isVisible(): Boolean {
        return markerOptions.isVisible
    }

}
