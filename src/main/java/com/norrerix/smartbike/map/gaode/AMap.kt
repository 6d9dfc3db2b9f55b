/*
 * Implements IBaseMap on top of an AMap MapView found in the given content view. The constructor
 * registers this object as the SDK's click, camera, marker, load, drag and my-location listener,
 * then converts each SDK event into the app's own LatLng, MapStatus and marker wrappers for the
 * listeners registered here. The host has to forward its lifecycle through onResume, onPause and
 * onDestroy. All camera moves go through one shared ALatLngZoomHandler, so overlapping animations
 * combine their pending values. Overlays are created from option wrappers whose provide() must
 * return the matching SDK options type.
 */
package com.norrerix.smartbike.map.gaode

import android.location.Location
import android.os.Bundle
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.CameraPosition
import com.norrerix.maintenance.map.listener.OnMarkerDragListener
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.IUiSettings
import com.norrerix.smartbike.map.base.MarkerOptionWrapper
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.base.PolylineOptionWrapper
import com.norrerix.smartbike.map.base.PolylineWrapper
import com.norrerix.smartbike.map.bean.InfoWindowOption
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.bean.MapStatus
import com.norrerix.smartbike.map.listener.OnMapClickListener
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.map.listener.OnMapStatusChangeListener
import com.norrerix.smartbike.map.listener.OnMarkerClickListener
import com.norrerix.tbituser.map.base.PolygonOptionWrapper
import com.norrerix.tbituser.map.base.PolygonWrapper
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue

class AMap(contentView: View, resId: Int, savedInstanceState: Bundle?) : IBaseMap, com.amap.api.maps.AMap.OnMapClickListener, com.amap.api.maps.AMap.OnMarkerClickListener, com.amap.api.maps.AMap.OnMapLoadedListener, com.amap.api.maps.AMap.OnCameraChangeListener, com.amap.api.maps.AMap.OnMarkerDragListener, com.amap.api.maps.AMap.OnMyLocationChangeListener {

    /**
     * Construction throws if resId is not found in contentView.
     */
    private val mapView: MapView = contentView.findViewById(resId)!!
    private val aMap: com.amap.api.maps.AMap
    private val latLngZoomHandler: ALatLngZoomHandler

    /**
     * A concurrent queue lets click listeners be added or removed while onMapClick is iterating.
     */
    private val mapClickListeners = ConcurrentLinkedQueue<OnMapClickListener>()
    /**
     * Both marker listener lists are plain ArrayLists, so they must not be changed from inside a
     * marker callback while dispatch is iterating them.
     */
    private val markerClickListeners = ArrayList<OnMarkerClickListener>()
    private val markerDragListeners = ArrayList<OnMarkerDragListener>()

    /**
     * Each of these holds a single callback; setting it again replaces the previous one.
     */
    private var mapLoadedCallback: OnMapLoadedCallback? = null
    private var mapStatusChangeListener: OnMapStatusChangeListener? = null

    /**
     * Shared by all markers; showInfoWindow sets its view before showing a marker's window.
     */
    private val infoWindowAdapter = ViewInfoWindowAdapter()
    /**
     * Stays null until onMyLocationChange receives a fix that is not (0, 0).
     */
    private var lastLocation: Location? = null

    init {
        // The MapView lifecycle starts here, before the map object is taken from it.
        mapView.onCreate(savedInstanceState)

        aMap = mapView.map
        latLngZoomHandler = ALatLngZoomHandler(aMap)

        aMap.setOnMapClickListener(this)
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMarkerClickListener(this)
        aMap.setOnMapLoadedListener(this)
        aMap.setOnMarkerDragListener(this)
        aMap.setOnMyLocationChangeListener(this)

        aMap.setInfoWindowAdapter(infoWindowAdapter)
        aMap.myLocationStyle = MyLocationStyle().myLocationType(5).showMyLocation(true)
        aMap.isMyLocationEnabled = true

        aMap.uiSettings.isScaleControlsEnabled = true
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        // With rotate and tilt gestures off, changes to the bearing come only from code, such as
        // ALatLngZoomHandler.
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.uiSettings.isTiltGesturesEnabled = false
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun getUiSettings(): IUiSettings {
        return AUiSettings(aMap.uiSettings)
    }

    override fun moveTo(latLng: LatLng, duration: Int) {
        // Only the target is set; zoom and bearing keep their pending or current values.
        this.latLngZoomHandler.latLng(com.amap.api.maps.model.LatLng(latLng.lat, latLng.lng)).animate()
    }

    override fun zoom(zoom: Float, duration: Int) {
        this.latLngZoomHandler.zoom(zoom).animate()
    }

    override fun moveToWithZoom(latLng: LatLng, zoom: Float, duration: Int) {
        this.latLngZoomHandler.latLng(com.amap.api.maps.model.LatLng(latLng.lat, latLng.lng)).zoom(zoom).animate()
    }

    /**
     * Called repeatedly while the camera moves, whereas onCameraChangeFinish is called once when
     * the movement ends.
     */
    override fun onCameraChange(position: CameraPosition?) {
        if (position == null) {
            return
        }

        val mapStatus = MapStatus(position.bearing, LatLng(position.target.latitude, position.target.longitude), position.zoom)
        this.mapStatusChangeListener?.onMapStatusChange(mapStatus)
    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        if (position == null) {
            return
        }

        val mapStatus = MapStatus(position.bearing, LatLng(position.target.latitude, position.target.longitude), position.zoom)
        this.mapStatusChangeListener?.onMapStatusChangeFinish(mapStatus)
    }

    override fun onMapLoaded() {
        this.mapLoadedCallback?.onMapLoaded()

        val locationMarker = getLocationMarker()
        // Stays unchanged if the marker cannot be reached.
        locationMarker?.setClickable(false)
    }

    // Reaches the SDK's internal my-location marker through its private fields via reflection
    private fun getLocationMarker(): Marker? {
        // Each step returns null as soon as a field lookup fails, so the lookup gives up quietly
        // rather than throwing.
        val mapDelegate = this.getDeclaredField(this.aMap, "a") ?: return null
        val locationOverlay = this.getDeclaredField(mapDelegate, "ac") ?: return null
        val markerField = this.getDeclaredField(locationOverlay, "f") ?: return null
        return markerField as? Marker
    }

    /**
     * Any failure, such as a missing field or denied access, is printed and gives null.
     */
    private fun getDeclaredField(any: Any, fieldName: String): Any? {
        val c: Class<*> = any.javaClass
        try {
            val f = c.getDeclaredField(fieldName)
            f.isAccessible = true
            return f.get(any)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker == null) {
            return false
        }

        // Every listener is called, with no short-circuit, and each call gets its own wrapper. The
        // click counts as handled if any listener returned true; for example, results false and
        // true give true.
        val handleResults = this.markerClickListeners.map {
            it.onMarkerClick(AMarkerWrapper(marker))
        }

        return handleResults.contains(true)
    }

    override fun onMarkerDrag(marker: Marker?) {
        if (marker == null) {
            return
        }

        for (markerDragListener in this.markerDragListeners) {
            markerDragListener.onMarkerDrag(AMarkerWrapper(marker))
        }
    }

    override fun onMarkerDragEnd(marker: Marker?) {
        if (marker == null) {
            return
        }

        for (markerDragListener in this.markerDragListeners) {
            markerDragListener.onMarkerDragEnd(AMarkerWrapper(marker))
        }
    }

    override fun onMarkerDragStart(marker: Marker?) {
        if (marker == null) {
            return
        }

        for (markerDragListener in this.markerDragListeners) {
            markerDragListener.onMarkerDragStart(AMarkerWrapper(marker))
        }
    }

    override fun onMapClick(latLng: com.amap.api.maps.model.LatLng?) {
        if (latLng == null) {
            return
        }

        // Each listener gets its own converted LatLng.
        for (mapClickListener in this.mapClickListeners) {
            mapClickListener.onMapClick(LatLng(latLng.latitude, latLng.longitude))
        }
    }

    override fun clear() {
        aMap.clear()
    }

    override fun getTargetLocation(): LatLng {
        // Returns the centre of the current camera position, not the user's location.
        val target = aMap.cameraPosition.target
        return LatLng(target.latitude, target.longitude)
    }

    override fun getMapType(): Int {
        return aMap.mapType
    }

    override fun setMapType(type: Int) {
        aMap.mapType = type
    }

    override fun isTrafficEnabled(): Boolean {
        return aMap.isTrafficEnabled
    }

    override fun setTrafficEnabled(enable: Boolean) {
        aMap.isTrafficEnabled = enable
    }

    override fun showInfoWindow(config: InfoWindowOption) {
        // The view is set before show or hide, so the adapter supplies it when the SDK asks for
        // the window contents.
        this.infoWindowAdapter.view = config.view
        if (config.visable) {
            config.marker.showInfoWindow()
        } else {
            config.marker.hideInfoWindow()
        }
    }

    override fun hideInfoWindow() {

    }

    override fun showCurrentLocate(location: com.norrerix.smartbike.map.bean.Location) {
        this.moveToWithZoom(LatLng(location.latitude, location.longitude), 16f)
    }

    override fun updateCurrentLocate(location: com.norrerix.smartbike.map.bean.Location) {

    }

    override fun onMyLocationChange(location: android.location.Location) {
        // The value is read back from aMap.myLocation; the callback argument is not used.
        var location = aMap.myLocation
        // (0, 0) means no valid fix yet
        if (location != null && location.latitude == 0.0 && location.longitude == 0.0) {
            location = null
        }

        if (location != null) {
            this.lastLocation = location
        }
    }

    override fun getCurrentLocate(): com.norrerix.smartbike.map.bean.Location? {
        val lastLocation = this.lastLocation ?: return null

        // android.location.Location has no AMap location type, so -1 fills that slot.
        return com.norrerix.smartbike.map.bean.Location(lastLocation.accuracy, lastLocation.bearing, lastLocation.latitude, lastLocation.longitude, -1)
    }

    override fun createMarker(option: MarkerOptionWrapper): MarkerWrapper {
        // The cast throws ClassCastException if the wrapper does not provide SDK MarkerOptions;
        // the same holds for the polyline and polygon options below.
        val marker = this.aMap.addMarker(option.provide() as MarkerOptions)
        return AMarkerWrapper(marker)
    }

    override fun createPolyline(option: PolylineOptionWrapper): PolylineWrapper {
        val polyline = this.aMap.addPolyline(option.provide() as PolylineOptions)
        return APolylineWrapper(polyline)
    }

    override fun createPolygon(option: PolygonOptionWrapper): PolygonWrapper {
        val polygon = this.aMap.addPolygon(option.provide() as PolygonOptions)
        return APolygonWrapper(polygon)
    }

    override fun fitMapView(points: List<LatLng>, paddingLeft: Int?, paddingTop: Int?, paddingRight: Int?, paddingBottom: Int?) {
        val boundsBuilder = LatLngBounds.Builder()
        for (point in points) {
            boundsBuilder.include(com.amap.api.maps.model.LatLng(point.lat, point.lng))
        }
        // If any padding is given, each missing side defaults to 30. For example, only paddingTop
        // = 50 gives left 30, right 30, top 50 and bottom 30, in the SDK's left, right, top,
        // bottom order.
        if (paddingLeft != null || paddingTop != null || paddingRight != null || paddingBottom != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), paddingLeft ?: 30, paddingRight ?: 30, paddingTop ?: 30, paddingBottom ?: 30))
            return
        }
        // Without padding, bounds are fitted into 85% of the view size with 30 padding. Example: a 1000×800 view
        // gives an 850×680 area.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), (mapView.width * 0.85).toInt(), (mapView.height * 0.85).toInt(), 30))
    }

    override fun addOnMapClickListener(listener: OnMapClickListener) {
        // Nothing prevents duplicates, so a listener added twice is called twice, and each remove
        // takes out one copy.
        this.mapClickListeners.add(listener)
    }

    override fun removeOnMapClickListener(listener: OnMapClickListener) {
        this.mapClickListeners.remove(listener)
    }

    override fun setOnMapLoadedCallback(callback: OnMapLoadedCallback) {
        this.mapLoadedCallback = callback
    }

    override fun setOnMapStatusChangeListener(listener: OnMapStatusChangeListener) {
        this.mapStatusChangeListener = listener
    }

    override fun addOnMarkerClickListener(listener: OnMarkerClickListener) {
        this.markerClickListeners.add(listener)
    }

    override fun removeOnMarkerClickListener(listener: OnMarkerClickListener) {
        this.markerClickListeners.remove(listener)
    }

    override fun addOnMarkerDragListener(listener: OnMarkerDragListener) {
        this.markerDragListeners.add(listener)
    }

    override fun removeOnMarkerDragListener(listener: OnMarkerDragListener) {
        this.markerDragListeners.remove(listener)
    }

    override fun setMyLocationEnabled(enable: Boolean) {
        aMap.isMyLocationEnabled = enable
    }

}
