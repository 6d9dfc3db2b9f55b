/*
 * Adapts Baidu MarkerOptions to MarkerOptionWrapper. Setters forward to the wrapped options and
 * return this, so calls can be chained before provide() hands the raw options to the map. Getters
 * read back and convert Baidu types into the app's LatLng and IBitmapDescriptor. Rotation is
 * mirrored as 360 minus the value in both directions, so a value set and then read comes back
 * unchanged. zIndex is held as an Int.
 */
package com.norrerix.gps_kotlin.map

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.MarkerOptions
import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.base.MarkerOptionWrapper
import com.norrerix.smartbike.map.bean.LatLng

class BMarkerOptionWrapper(private val markerOptions:MarkerOptions):MarkerOptionWrapper {
    override fun provide(): Any {
        return markerOptions
    }

    override fun alpha(alpha: Float): MarkerOptionWrapper {
        markerOptions.alpha(alpha)
        return this
    }

    override fun anchor(u: Float, v: Float): MarkerOptionWrapper {
        markerOptions.anchor(u,v)
        return this
    }

    override fun draggable(draggable: Boolean): MarkerOptionWrapper {
        markerOptions.draggable(draggable)
        return this
    }

    override fun flat(flat: Boolean): MarkerOptionWrapper {
        markerOptions.flat(flat)
        return this
    }

    override fun getAlpha(): Float {
        return markerOptions.alpha
    }

    override fun getAnchorU(): Float {
        return markerOptions.anchorX
    }

    override fun getAnchorV(): Float {
        return markerOptions.anchorY
    }

    /**
     * Each call wraps the current icon in a new BBitmapDescriptor, so two reads give distinct
     * wrapper objects.
     */
    override fun getIcon(): IBitmapDescriptor {
        val icon = markerOptions.icon
        return BBitmapDescriptor(icon)
    }

    override fun getPosition(): LatLng {
        // Builds a new app LatLng from the stored latitude and longitude; changing it does not
        // change the options.
        return LatLng(markerOptions.position.latitude,markerOptions.position.longitude)
    }

    override fun getRotation(): Float {
        // For example, rotation(90) stores 270, and this returns 360 - 270 = 90.
        return 360 - markerOptions.rotate
    }

    override fun getSnippet(): String {
        TODO("not implemented")
    }

    override fun getTitle(): String {
        // A missing title comes back as an empty string.
        return markerOptions.title ?: ""
    }

    override fun getZIndex(): Float {
        // The stored value is an Int, so after zIndex(2.7f) this returns 2.0.
        return markerOptions.zIndex.toFloat()
    }

    override fun icon(icon: IBitmapDescriptor): MarkerOptionWrapper {
        // The descriptor must wrap a Baidu BitmapDescriptor, as BBitmapDescriptor does; anything
        // else fails the cast with ClassCastException.
        markerOptions.icon(icon.provide() as BitmapDescriptor)
        return this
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

    override fun position(latLng: LatLng): MarkerOptionWrapper {
        markerOptions.position(com.baidu.mapapi.model.LatLng(latLng.lat,latLng.lng))
        return this
    }

    override fun rotation(rotation: Float): MarkerOptionWrapper {
        markerOptions.rotate(360-rotation)
        return this
    }

    override fun snippet(snippet: String): MarkerOptionWrapper {
        TODO("not implemented")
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
        // toInt truncates toward zero, so any fraction is lost.
        markerOptions.zIndex(zIndex.toInt())
        return this
    }
}
