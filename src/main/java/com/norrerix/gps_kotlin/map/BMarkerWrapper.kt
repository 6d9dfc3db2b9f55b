/*
 * Wraps a Baidu Marker already on the map as a MarkerWrapper; reads and writes go straight to the
 * marker. Position is converted between the two LatLng types, rotation is mirrored as 360 minus
 * the value, and zIndex is truncated to an Int. The extra info sits in the marker's Bundle under
 * one fixed key. Equality and the hash code follow the wrapped marker, so two wrappers around the
 * same marker count as equal.
 */
package com.norrerix.gps_kotlin.map

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.Marker
import com.norrerix.smartbike.log.Logger
import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.bean.LatLng

import org.jetbrains.anko.bundleOf

class BMarkerWrapper constructor(private val marker:Marker): MarkerWrapper {
    companion object {
        /**
         * Bundle key for the single value kept in the marker's extraInfo.
         */
        private const val EXTRA_KEY = "extra"
    }
    override fun provide(): Any {
        return marker
    }

    fun getAlpha(): Float {
        return marker.alpha
    }

    fun getId(): String {
        val id = marker.id
        return id
    }

    override var position: LatLng
        get() {
        // Builds a new app LatLng on each read, so changing it does not move the marker.
        return LatLng(marker.position.latitude,marker.position.longitude)
    }
        set(latLng) {
        marker.position = com.baidu.mapapi.model.LatLng(latLng.lat,latLng.lng)
    }

    fun getRotation(): Float {
        // For example, a marker rotate of 300 reads as 60, and setRotation(60) writes 300 back.
        return 360 - marker.rotate
    }

    fun getSnippet(): String {
        TODO("not implemented")
    }

    fun getTitle(): String {
        return marker.title ?: ""
    }

    fun getZIndex(): Float {
        return marker.zIndex.toFloat()
    }

    override fun hideInfoWindow() {
        TODO("not implemented")
    }

    override var isDraggable: Boolean
        get() {
        return marker.isDraggable
    }
        set(draggable) {
        marker.isDraggable = draggable
    }

    fun isFlat(): Boolean {
        return marker.isFlat
    }

    fun isInfoWindowShown(): Boolean {
        TODO("not implemented")
    }

    override var isVisible: Boolean
        get() {
        return marker.isVisible
    }
        set(visible) {
        marker.isVisible = visible
    }

    override fun remove() {
        marker.remove()
    }

    fun setAlpha(alpha: Float) {
        marker.setAlpha(alpha)
    }

    fun setAncho(u: Float, v: Float) {
        marker.setAnchor(u,v)
    }

    fun setFlat(flat: Boolean) {
        marker.isFlat = flat
    }

    /**
     * The marker gives no icon back, so this reads the last one set through this wrapper.
     */
    override var icon: IBitmapDescriptor? = null
        set(iconDescriptor) {
        field = iconDescriptor
        // A null icon only clears the cached field; the marker keeps the icon it shows.
        if (iconDescriptor == null) return
        Logger.i("ddd",iconDescriptor.provide().toString())
        // The descriptor must wrap a Baidu BitmapDescriptor, or the cast throws
        // ClassCastException.
        marker.setIcon(iconDescriptor.provide() as BitmapDescriptor)
    }

    fun setRotation(rotation: Float) {
        marker.rotate = 360 - rotation
    }

    fun setSnippet(snippet: String) {
        TODO("not implemented")
    }

    override var extraInfo: Any?
        get() {
        // This is null when no bundle has been set or the key is absent.
        return marker.extraInfo?.get(EXTRA_KEY)
    }
        set(info) {
        // The whole bundle is replaced on each set, so any other keys in it are dropped.
        marker.extraInfo = bundleOf(EXTRA_KEY to info)
    }

    fun setTitle(title: String) {
        marker.title = title
    }

    fun setZIndex(zIndex: Float) {
        // Truncates toward zero, so 2.7f becomes 2 and getZIndex then reports 2.0.
        marker.zIndex = zIndex.toInt()
    }

    override fun showInfoWindow() {
        TODO("not implemented")
    }

    override fun equals(other: Any?): Boolean {
        // Compares the wrapped markers, which matches hashCode below, so wrappers work as set
        // members and map keys.
        return other is BMarkerWrapper && other.provide()==this.provide()
    }

    override fun hashCode(): Int {
        return marker.hashCode()
    }
}
