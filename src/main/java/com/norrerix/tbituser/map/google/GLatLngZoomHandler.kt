/*
 * Builds and applies Google Maps camera changes from an optional target position and an optional
 * zoom, both set through chained calls. move applies the change at once and then resets both
 * values. animate starts an animation with this object as its callback. The values are reset only
 * after every started animation has finished or been cancelled, which a shared counter tracks.
 */
package com.norrerix.tbituser.map.google

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

import java.util.concurrent.atomic.AtomicInteger

class GLatLngZoomHandler(private val googleMap: GoogleMap) :GoogleMap.CancelableCallback {
    private var zoom:Float? = null
    private var latLng : LatLng? = null
    private val animateCount:AtomicInteger = AtomicInteger()

    fun zoom(zoom:Float):GLatLngZoomHandler{
        this.zoom = zoom
        return this
    }

    fun latLng(latLng: LatLng):GLatLngZoomHandler{
        this.latLng = latLng
        return this
    }

    fun move(){
        val update = createCameraUpdate()
        if(update != null){
            googleMap.moveCamera(update)
        }
        clear()

    }

    fun animate(duration:Int){
        animateCount.incrementAndGet()
        val update = createCameraUpdate()
        if(update != null){
            googleMap.animateCamera(update, duration,this )
        }
    }

    /**
     * The factory call depends on which values are set: both give newLatLngZoom, only zoom gives
     * zoomTo, and only position gives newLatLng. With neither set the result is null, so callers
     * skip the camera call.
     */
    private fun createCameraUpdate():CameraUpdate?{
        val _latLng = this.latLng
        val _zoom = this.zoom
        return if (_latLng != null && _zoom != null){
            CameraUpdateFactory.newLatLngZoom(_latLng, _zoom)
        }else if(_latLng == null && _zoom!=null){
            CameraUpdateFactory.zoomTo(_zoom)
        }else if(_latLng != null && _zoom == null){
            CameraUpdateFactory.newLatLng(_latLng)
        }else{
            null
        }
    }

    override fun onFinish() {
        onAnimateFinish()
    }

    override fun onCancel() {
        onAnimateFinish()
    }

    /**
     * With two overlapping animate calls the counter reaches 2. The first finish drops it to 1 and
     * keeps the values, and the second drops it to 0 and clears them.
     */
    private fun onAnimateFinish(){
        val count = animateCount.decrementAndGet()
        if(count == 0){
            clear()
        }
    }

    private fun clear(){
        latLng = null
        zoom = null
    }
}
