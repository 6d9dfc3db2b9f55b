/*
 * Map contract that does not depend on the engine. It covers UI settings, map type, traffic,
 * location display, click, marker and drag listeners, an info window, camera moves, and creating
 * markers, polylines and polygons from option wrappers. It extends LifecycleObserver, so once a
 * map is added to a Lifecycle, its resume, pause and destroy methods are called as that lifecycle
 * changes.
 */
package com.norrerix.smartbike.map.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.norrerix.maintenance.map.listener.OnMarkerDragListener
import com.norrerix.smartbike.map.bean.InfoWindowOption
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.bean.Location
import com.norrerix.smartbike.map.listener.OnMapClickListener
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.map.listener.OnMapStatusChangeListener
import com.norrerix.smartbike.map.listener.OnMarkerClickListener
import com.norrerix.tbituser.map.base.PolygonOptionWrapper
import com.norrerix.tbituser.map.base.PolygonWrapper

interface IBaseMap : LifecycleObserver {

    fun getUiSettings(): IUiSettings

    fun getMapType(): Int

    fun setMapType(type: Int)

    /**
     * May return null, so callers must handle having no current location.
     */
    fun getCurrentLocate(): Location?

    fun getTargetLocation(): LatLng

    fun isTrafficEnabled(): Boolean

    fun setTrafficEnabled(enable: Boolean)

    fun showCurrentLocate(location: Location)

    fun updateCurrentLocate(location: Location)

    fun setMyLocationEnabled(enable: Boolean)

    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback)

    fun addOnMapClickListener(listener: OnMapClickListener)

    fun removeOnMapClickListener(listener: OnMapClickListener)

    fun addOnMarkerClickListener(listener: OnMarkerClickListener)

    fun removeOnMarkerClickListener(listener: OnMarkerClickListener)

    fun addOnMarkerDragListener(listener: OnMarkerDragListener)

    fun removeOnMarkerDragListener(listener: OnMarkerDragListener)

    fun setOnMapStatusChangeListener(listener: OnMapStatusChangeListener)

    fun showInfoWindow(config: InfoWindowOption)

    fun hideInfoWindow()

    /**
     * Every padding defaults to null, so callers can name only the sides they need.
     */
    fun fitMapView(
        points: List<LatLng>,
        paddingLeft: Int? = null,
        paddingTop: Int? = null,
        paddingRight: Int? = null,
        paddingBottom: Int? = null
    )

    /**
     * Overrides inherit this default of 300 and cannot declare their own; zoom and moveToWithZoom
     * use the same default.
     */
    fun moveTo(
        latLng: LatLng,
        duration: Int = 300
    )

    fun zoom(zoom: Float, duration: Int = 300)

    fun moveToWithZoom(latLng: LatLng, zoom: Float, duration: Int = 300)

    /**
     * Each create method takes the engine-neutral option wrapper and returns a wrapper through
     * which the new overlay can be changed later.
     */
    fun createMarker(option: MarkerOptionWrapper): MarkerWrapper

    fun createPolyline(option: PolylineOptionWrapper): PolylineWrapper

    fun createPolygon(option: PolygonOptionWrapper): PolygonWrapper

    fun clear()

    /**
     * These annotations let the Lifecycle call onResume, onPause and onDestroy on the map.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume()

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause()

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy()

}
