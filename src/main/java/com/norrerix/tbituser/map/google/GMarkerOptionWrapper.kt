/*
 * Adapts a Google Maps MarkerOptions to the app's MarkerOptionWrapper interface. Every setter
 * writes its argument into the one wrapped options object and returns this, so calls chain, and
 * every getter reads the stored value back. Positions and icons are converted between the app's
 * types and Google's types on the way in and out.
 */
package com.norrerix.tbituser.map.google

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.base.MarkerOptionWrapper
import com.norrerix.smartbike.map.bean.LatLng

/**
 * The wrapped MarkerOptions is changed in place, so all setters and the object returned by
 * provide() share the same state.
 */
class GMarkerOptionWrapper(private val markerOptions: MarkerOptions) :MarkerOptionWrapper{
    override fun provide(): Any {
        return markerOptions
    }

    override fun alpha(alpha: Float): MarkerOptionWrapper {
        markerOptions.alpha(alpha)
        return this
    }

    /**
     * u and v are fractions of the icon's width and height, so 0.5, 1.0 puts the bottom centre of
     * the icon on the position.
     */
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

    override fun icon(icon: IBitmapDescriptor): MarkerOptionWrapper {
        // The cast needs a descriptor whose provide() returns a Google BitmapDescriptor; any other
        // implementation throws ClassCastException here.
        markerOptions.icon(icon.provide() as BitmapDescriptor)
        return this
    }

    override fun position(latLng: LatLng): MarkerOptionWrapper {
        // Copies lat and lng into a new Google LatLng; the app's LatLng object itself is not kept.
        markerOptions.position(com.google.android.gms.maps.model.LatLng(latLng.lat,latLng.lng))
        return this
    }

    override fun rotation(rotation: Float): MarkerOptionWrapper {
        markerOptions.rotation(rotation)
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
        // Requires icon() to have been called first, since the !! throws NullPointerException when
        // no icon is stored.
        return GBitmapDescriptor(markerOptions.icon!!)
    }

    override fun getPosition(): LatLng {
        // Builds a new app LatLng from the stored position, so changing the result does not move
        // the marker options.
        return LatLng( markerOptions.position.latitude, markerOptions.position.longitude)
    }

    override fun getRotation(): Float {
        return markerOptions.rotation
    }

    override fun getSnippet(): String {
        // An unset snippet comes back as an empty string instead of null, and getTitle below does
        // the same.
        return markerOptions.snippet ?: ""
    }

    override fun getTitle(): String {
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
