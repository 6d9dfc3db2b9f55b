/*
 * Collects a pending camera target, zoom and bearing through chained setters, then applies them as
 * one camera update, either at once (move) or animated (animate). Any value left unset is taken
 * from the map's current camera position when the update is built. Pending values are kept until
 * every animation started through this object has finished or been cancelled, so overlapping
 * animate calls build on each other. For example, latLng(A).animate() followed by
 * zoom(16f).animate() before the first ends sends A with zoom 16 in the second update.
 */
package com.norrerix.smartbike.map.gaode

import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import java.util.concurrent.atomic.AtomicInteger

class ALatLngZoomHandler(private val aMap: com.amap.api.maps.AMap): com.amap.api.maps.AMap.CancelableCallback {

    private var rotate: Float? = null
    private var zoom: Float? = null
    private var latLng: LatLng? = null

    /**
     * Number of animations still running; pending values are cleared only when this drops back to
     * zero.
     */
    private val animateCount = AtomicInteger()

    fun rotate(rotate: Float): ALatLngZoomHandler {
        this.rotate = rotate
        return this
    }

    fun zoom(zoom: Float): ALatLngZoomHandler {
        this.zoom = zoom
        return this
    }

    fun latLng(latLng: LatLng): ALatLngZoomHandler {
        this.latLng = latLng
        return this
    }

    /**
     * Applies the pending values immediately and then clears them right away, without waiting for
     * any running animation.
     */
    fun move() {
        val cameraUpdate = createCameraUpdate()
        cameraUpdate?.let {
            aMap.moveCamera(it)
        }

        clear()
    }

    fun animate() {
        animateCount.incrementAndGet()
        val cameraUpdate = createCameraUpdate()
        cameraUpdate?.let {
            // Passes this object as the callback, so onFinish or onCancel later decrements
            // animateCount.
            aMap.animateCamera(it, this)
        }
    }

    /**
     * Returns null when nothing is pending. Otherwise, for example, zoom(16f) alone on a camera at
     * target T with bearing 30 gives target T, zoom 16 and bearing 30.
     */
    private fun createCameraUpdate(): CameraUpdate? {
        if (this.rotate == null && this.zoom == null && this.latLng == null) {
            return null
        }

        val latLng = this.latLng ?: this.aMap.cameraPosition.target
        val zoom = this.zoom ?: this.aMap.cameraPosition.zoom
        val rotate = this.rotate ?: this.aMap.cameraPosition.bearing
        val cameraPosition = CameraPosition.builder()
                .target(latLng)
                .zoom(zoom)
                .bearing(rotate)
                .build()
        return CameraUpdateFactory.newCameraPosition(cameraPosition)
    }

    override fun onFinish() {
        onAnimateFinish()
    }

    override fun onCancel() {
        this.onAnimateFinish()
    }

    private fun onAnimateFinish() {
        if (animateCount.decrementAndGet() == 0) {
            this.clear()
        }
    }

    private fun clear() {
        this.latLng = null
        this.zoom = null
        this.rotate = null
    }

}
