/*
 * Adapts a Google Maps SupportMapFragment to the IBaseMap interface, converting between the app's
 * own LatLng, Location and MapStatus beans and Google's types. The constructor asks for the
 * GoogleMap asynchronously. onMapReady then stores it, builds the camera helper and registers this
 * object as every Google listener, so clicks, drags, load and camera events all pass through here
 * to the app listeners registered by the add and set methods. Until onMapReady runs, googleMap is
 * null: getters fall back to defaults and camera moves return silently, but getUiSettings and the
 * create methods use !! and throw.
 */
package com.norrerix.tbituser.map.google

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.norrerix.maintenance.map.gaode.GPolygonWrapper
import com.norrerix.maintenance.map.listener.OnMarkerDragListener
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.IUiSettings
import com.norrerix.smartbike.map.base.MarkerOptionWrapper
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.base.PolylineOptionWrapper
import com.norrerix.smartbike.map.base.PolylineWrapper
import com.norrerix.smartbike.map.bean.InfoWindowOption
import com.norrerix.smartbike.map.bean.Location
import com.norrerix.smartbike.map.bean.MapStatus
import com.norrerix.smartbike.map.google.GUiSettings
import com.norrerix.smartbike.map.google.ViewInfoWindowAdapter
import com.norrerix.smartbike.map.listener.OnMapClickListener
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.map.listener.OnMapStatusChangeListener
import com.norrerix.smartbike.map.listener.OnMarkerClickListener
import com.norrerix.tbituser.map.base.PolygonOptionWrapper
import com.norrerix.tbituser.map.base.PolygonWrapper
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * One instance serves as all of Google's callbacks; the fragment is kept so fitMapView can read
 * its on-screen size.
 */
class GMap(private val mapFragment: SupportMapFragment) : IBaseMap, OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLoadedCallback, GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMarkerDragListener {

    /**
     * Holds a single callback; each setOnMapLoadedCallback replaces the previous one.
     */
    private var mapLoadedCallback: OnMapLoadedCallback? = null

    /**
     * Single listener for camera start, move and idle events; setting a new one replaces the old.
     */
    private var mapStatusChangeListener: OnMapStatusChangeListener? = null

    /**
     * Null until onMapReady; every member that touches the map checks or asserts this.
     */
    private var googleMap: GoogleMap? = null

    /**
     * A concurrent queue, so a listener may add or remove listeners while onMapClick iterates
     * without a ConcurrentModificationException.
     */
    private var mapClickListeners: ConcurrentLinkedQueue<OnMapClickListener> = ConcurrentLinkedQueue()
    private var markerClickListeners = mutableListOf<OnMarkerClickListener>()
    private var markerDragListeners = mutableListOf<OnMarkerDragListener>()
    /**
     * One adapter is shared by all markers, so an info window renders whichever view
     * showInfoWindow assigned last.
     */
    private val infoWindowAdapter = ViewInfoWindowAdapter();

    /**
     * Made in onMapReady. Until then moveTo, zoom and moveToWithZoom are no-ops.
     */
    private var gLatLngZoomHandler: GLatLngZoomHandler? = null

    init {
        // The map is delivered later through onMapReady, not during construction.
        mapFragment?.getMapAsync(this)
    }


    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Created before the listeners are registered, so camera calls work as soon as any
        // callback can fire.
        gLatLngZoomHandler = GLatLngZoomHandler(googleMap)
        googleMap.isIndoorEnabled = true
        // Enabling my-location throws SecurityException when location permission is missing; it is
        // caught so the rest of the setup still runs.
        try {
            googleMap.isMyLocationEnabled = true
        } catch (e: Exception) {

        }
        // Keeps the location dot but hides Google's built-in button.
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.setOnMapClickListener(this)
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnMapLoadedCallback(this)
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnMarkerDragListener(this)
        googleMap.setInfoWindowAdapter(infoWindowAdapter)
    }

    override fun onMapLoaded() {
        mapLoadedCallback?.onMapLoaded()
    }

    override fun onMapClick(p0: LatLng) {
        // Converted once, so every listener receives the same bean, in registration order.
        val latLng = com.norrerix.smartbike.map.bean.LatLng(p0.latitude, p0.longitude)
        mapClickListeners.forEach { clickListener ->
            clickListener.onMapClick(latLng)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // map calls every listener before any checks the results, so all run even after one
        // returns true. For results false, true, false, all three run and true is returned,
        // consuming the click. An empty list returns false, leaving Google's default behavior.
        return markerClickListeners.map { it.onMarkerClick(GMarkerWrapper(marker)) }.any { it }
    }

    override fun onMarkerDragEnd(marker: Marker) {
        // A new GMarkerWrapper is built per listener per event, so listeners cannot compare
        // wrappers by identity.
        markerDragListeners.forEach { it.onMarkerDragEnd(GMarkerWrapper(marker)) }
    }

    override fun onMarkerDragStart(marker: Marker) {
        markerDragListeners.forEach { it.onMarkerDragStart(GMarkerWrapper(marker)) }
    }

    override fun onMarkerDrag(marker: Marker) {
        markerDragListeners.forEach { it.onMarkerDrag(GMarkerWrapper(marker)) }
    }

    override fun getUiSettings(): IUiSettings {
        // Throws before the map is ready; each call returns a fresh wrapper.
        return GUiSettings(googleMap!!.uiSettings)
    }

    override fun moveTo(latLng: com.norrerix.smartbike.map.bean.LatLng, duration: Int) {
        // Returns without effect before onMapReady.
        val builder = gLatLngZoomHandler ?: return
        val handler = builder.latLng(LatLng(latLng.lat, latLng.lng))
        applyHandler(handler, duration)
    }

    override fun zoom(zoom: Float, duration: Int) {
        val builder = gLatLngZoomHandler ?: return
        val handler = builder.zoom(zoom)
        applyHandler(handler, duration)
    }

    override fun moveToWithZoom(latLng: com.norrerix.smartbike.map.bean.LatLng, zoom: Float, duration: Int) {
        val builder = gLatLngZoomHandler ?: return
        // Target and zoom are both set on the handler before one move or animation is applied.
        val handler = (builder.latLng(LatLng(latLng.lat, latLng.lng))).zoom(zoom)
        applyHandler(handler, duration)
    }

    private fun applyHandler(handler: GLatLngZoomHandler, duration: Int) {
        // Zero or a negative duration jumps at once; for example 0 calls move(), while 300 calls
        // animate(300).
        if (duration <= 0) {
            handler.move()
        } else {
            handler.animate(duration)
        }
    }

    override fun clear() {
        googleMap?.clear() ?: return
    }


    /**
     * Before the map is ready this returns (0.0, 0.0), which cannot be told apart from a real
     * camera target at that point.
     */
    override fun getTargetLocation(): com.norrerix.smartbike.map.bean.LatLng {
        val location = googleMap?.let {
            it.cameraPosition.target.let { target -> com.norrerix.smartbike.map.bean.LatLng(target.latitude, target.longitude) }
        }

        return location ?: com.norrerix.smartbike.map.bean.LatLng(0.0, 0.0)
    }

    override fun getMapType(): Int {
        // Reports MAP_TYPE_NORMAL until the map exists.
        return googleMap?.let { return googleMap!!.mapType } ?: GoogleMap.MAP_TYPE_NORMAL
    }

    override fun isTrafficEnabled(): Boolean {
        return googleMap?.let { return googleMap!!.isTrafficEnabled } ?: false
    }

    override fun showInfoWindow(config: InfoWindowOption) {
        // The view is set on the shared adapter first, so the map reads it when it builds the
        // window; it is replaced even when hiding.
        infoWindowAdapter.view = config.view
        if (config.visable) {
            config.marker.showInfoWindow()
        } else {
            config.marker.hideInfoWindow()
        }
    }

    /**
     * Has no body; windows are hidden through showInfoWindow with visable false.
     */
    override fun hideInfoWindow() {

    }

    override fun setTrafficEnabled(enable: Boolean) {
        // The safe call skips the assignment before the map is ready, and the value is not
        // remembered for later.
        googleMap?.isTrafficEnabled = enable ?: return
    }

    override fun setMapType(type: Int) {
        googleMap?.mapType = type ?: return
    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    override fun onResume() {

    }

    override fun showCurrentLocate(location: Location) {
        // Centers on the location at a fixed zoom level of 16.
        moveToWithZoom(com.norrerix.smartbike.map.bean.LatLng(location.latitude, location.longitude), 16f)
    }

    override fun getCurrentLocate(): Location? {
        // Null before the map is ready or when Google has no fix yet; the last constructor
        // argument is always 0.
        return googleMap?.myLocation?.let {
            Location(it.accuracy, it.bearing, it.latitude, it.longitude, 0)
        }
    }

    /**
     * reason is Google's REASON_ constant passed through unchanged, for example REASON_GESTURE for
     * a user drag. The first MapStatus argument is always 0f in all three camera callbacks.
     */
    override fun onCameraMoveStarted(reason: Int) {
        googleMap ?: return
        mapStatusChangeListener?.let {
            val status = MapStatus(
                0f,
                com.norrerix.smartbike.map.bean.LatLng(googleMap!!.cameraPosition.target.latitude, googleMap!!.cameraPosition.target.longitude),
                googleMap!!.cameraPosition.zoom
            )
            it.onMapStatusChangeStart(status, reason)
        }
    }

    /**
     * Fires repeatedly while the camera moves, building a new MapStatus each time.
     */
    override fun onCameraMove() {
        googleMap ?: return
        mapStatusChangeListener?.let {
            val status = MapStatus(
                0f,
                com.norrerix.smartbike.map.bean.LatLng(googleMap!!.cameraPosition.target.latitude, googleMap!!.cameraPosition.target.longitude),
                googleMap!!.cameraPosition.zoom
            )
            it.onMapStatusChange(status)
        }
    }

    /**
     * Reports the final target and zoom once the camera stops.
     */
    override fun onCameraIdle() {
        googleMap ?: return
        mapStatusChangeListener?.let {
            val status = MapStatus(
                0f,
                com.norrerix.smartbike.map.bean.LatLng(googleMap!!.cameraPosition.target.latitude, googleMap!!.cameraPosition.target.longitude),
                googleMap!!.cameraPosition.zoom
            )
            it.onMapStatusChangeFinish(status)
        }
    }

    override fun addOnMapClickListener(listener: OnMapClickListener) {
        // Adding the same listener twice makes it run twice; one remove drops only one occurrence.
        mapClickListeners.add(listener)
    }

    override fun removeOnMapClickListener(listener: OnMapClickListener) {
        mapClickListeners.remove(listener)
    }

    override fun setOnMapLoadedCallback(callback: OnMapLoadedCallback) {
        mapLoadedCallback = callback
    }

    override fun setOnMapStatusChangeListener(listener: OnMapStatusChangeListener) {
        mapStatusChangeListener = listener
    }

    override fun addOnMarkerClickListener(listener: OnMarkerClickListener) {
        // Same duplicate rule as map click listeners.
        markerClickListeners.add(listener)
    }

    override fun removeOnMarkerClickListener(listener: OnMarkerClickListener) {
        markerClickListeners.remove(listener)
    }

    override fun addOnMarkerDragListener(listener: OnMarkerDragListener) {
        markerDragListeners.add(listener)
    }

    override fun removeOnMarkerDragListener(listener: OnMarkerDragListener) {
        markerDragListeners.remove(listener)
    }

    override fun createMarker(option: MarkerOptionWrapper): MarkerWrapper {
        // Throws before the map is ready, and throws ClassCastException unless provide() returns
        // Google MarkerOptions.
        return GMarkerWrapper(googleMap!!.addMarker(option.provide() as MarkerOptions)!!)
    }

    override fun createPolyline(option: PolylineOptionWrapper): PolylineWrapper {
        return GPolylineWrapper(googleMap!!.addPolyline(option.provide() as PolylineOptions))
    }

    override fun createPolygon(option: PolygonOptionWrapper): PolygonWrapper {
        return GPolygonWrapper(googleMap!!.addPolygon(option.provide() as PolygonOptions))
    }

    override fun fitMapView(
        points: List<com.norrerix.smartbike.map.bean.LatLng>,
        paddingLeft: Int?,
        paddingTop: Int?,
        paddingRight: Int?,
        paddingBottom: Int?
    ) {
        googleMap ?: return
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so
        // an empty points list fails.
        val latLngBuilder = LatLngBounds.Builder()
        points.forEach {
            latLngBuilder.include(LatLng(it.lat, it.lng))
        }
        var view: View? = null
        if (mapFragment != null) {
            view = mapFragment.view
        }
        // With no padding given, the bounds are fitted into 85% of the fragment view with a 30 px
        // margin; a 1000×800 view gives an 850×680 box.
        if (paddingLeft == null && paddingTop == null && paddingRight == null && paddingBottom == null) {
            view?.let {
                googleMap!!.animateCamera(
                    // 以视图 85% 的宽高适配边界
                    CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(),
                    (it.width * 0.85).toInt(), (it.height * 0.85).toInt(), 30))
            } ?: let {
                // Used when the fragment has no view; Google then sizes the fit from the map
                // itself.
                googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), 30))
            }
        } else {
            // Any non-null padding switches to this path, and missing sides become 0; left=40
            // alone gives (40, 0, 0, 0). Padding is in place while the camera update is applied
            // and is cleared right after, so later camera calls are unpadded.
            googleMap!!.setPadding(paddingLeft ?: 0, paddingTop ?: 0, paddingRight ?: 0, paddingBottom ?: 0)
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), 0))
            googleMap!!.setPadding(0, 0, 0, 0)
        }

    }

    override fun setMyLocationEnabled(enable: Boolean) {
        // Not wrapped in try/catch like onMapReady, so a missing location permission surfaces to
        // the caller.
        googleMap?.isMyLocationEnabled = enable?:return
    }

    /**
     * Has no body; the dot follows Google's own location layer.
     */
    override fun updateCurrentLocate(location: Location) {

    }

}
