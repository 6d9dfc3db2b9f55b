/*
 * Adapts a Baidu MapView to the app's IBaseMap interface, converting between the app's LatLng,
 * Location and MapStatus beans and Baidu's own types. The constructor finds the MapView, hides its
 * zoom and scale controls and configures its BaiduMap. It registers this object for clicks, marker
 * clicks, drags and the load callback, so SDK events arrive here and are fanned out to listeners
 * the app adds. Camera moves go through one shared BLatLngZoomHandler, and the same handler is
 * handed to the status-change listener. The host must forward onResume, onPause and onDestroy so
 * the MapView follows the screen lifecycle.
 */
package com.norrerix.smartbike.map

import android.view.View

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.Polygon
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLngBounds
import com.norrerix.gps_kotlin.map.BMarkerWrapper
import com.norrerix.gps_kotlin.map.BPolylineWrapper
import com.norrerix.maintenance.map.gaode.BPolygonWrapper
import com.norrerix.maintenance.map.listener.OnMarkerDragListener
import com.norrerix.smartbike.map.baidu.BLatLngZoomHandler
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.IUiSettings
import com.norrerix.smartbike.map.base.MarkerOptionWrapper
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.base.PolylineOptionWrapper
import com.norrerix.smartbike.map.base.PolylineWrapper
import com.norrerix.smartbike.map.bean.InfoWindowOption
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.bean.Location
import com.norrerix.smartbike.map.listener.MultiOnMapStatusChangeListener
import com.norrerix.smartbike.map.listener.OnMapClickListener
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.map.listener.OnMapStatusChangeListener
import com.norrerix.smartbike.map.listener.OnMarkerClickListener
import com.norrerix.tbituser.map.base.PolygonOptionWrapper
import com.norrerix.tbituser.map.base.PolygonWrapper

import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Implements the Baidu listener interfaces itself, so a single instance receives each map event
 * and then converts and forwards it.
 */
class BMap(contentView:View,resId:Int): IBaseMap ,BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMarkerDragListener{


    private val mapView = contentView.findViewById<MapView>(resId)
    /**
     * A concurrent queue lets onMapClick iterate while a listener adds or removes itself, without
     * a ConcurrentModificationException.
     */
    private val mapClickListeners = ConcurrentLinkedQueue<OnMapClickListener>()
    private val markerClickListeners = ArrayList<OnMarkerClickListener>()
    private val markerDragListeners = ArrayList<OnMarkerDragListener>()
    /**
     * Only one load callback is kept, so a second setOnMapLoadedCallback replaces the first.
     */
    private var mapLoadedCallback: OnMapLoadedCallback? = null

    private val baiduMap: BaiduMap
    private val bLatLngZoomHandler: BLatLngZoomHandler //用来移动指定经纬度/地图等级的处理类

    /**
     * This is a single slot like mapLoadedCallback, and status events are dropped while it is
     * null.
     */
    private var mapStatusChangeListener: OnMapStatusChangeListener? = null

    init {
        //config baiduMap
        baiduMap = mapView.map
        // Must be assigned before setUpBaiduMap runs, because that method passes this field to
        // MultiOnMapStatusChangeListener. Reordering these init lines would hand it an unset
        // value.
        bLatLngZoomHandler = BLatLngZoomHandler(baiduMap)
        setUpMapView(mapView)
        setUpBaiduMap(baiduMap)
    }

    private fun setUpBaiduMap(baiduMap: BaiduMap) {
        baiduMap.isIndoorEnable = true
        baiduMap.uiSettings.isCompassEnabled = false
        baiduMap.uiSettings.isOverlookingGesturesEnabled = false
        baiduMap.isMyLocationEnabled = true

        baiduMap.setOnMapClickListener(this)
        //注意此处避免重复赋值
        baiduMap.setOnMapStatusChangeListener(MultiOnMapStatusChangeListener(this, bLatLngZoomHandler))
        baiduMap.setOnMarkerClickListener(this)
        baiduMap.setOnMapLoadedCallback(this)
        baiduMap.setOnMarkerDragListener(this)

        // NORMAL mode with direction shown, and a null custom icon so the SDK's default location
        // marker is used.
        baiduMap.setMyLocationConfiguration(MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null))
    }

    private fun setUpMapView(mapView : MapView){
        mapView.showZoomControls(false)
        mapView.showScaleControl(false)
    }

    /**
     * Lifecycle calls go straight to the MapView and must come from the matching host screen
     * callbacks.
     */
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
        // Each call wraps the same SDK UiSettings in a new BUiSettings, so a change made through
        // any wrapper acts on this map.
        val uiSettings = baiduMap.uiSettings
        return BUiSettings(uiSettings)
    }

    override fun moveTo(latLng: LatLng, duration: Int) {
        applyHandler(bLatLngZoomHandler.latLng(com.baidu.mapapi.model.LatLng(latLng.lat,latLng.lng)), duration)
    }

    override fun zoom(zoom: Float, duration: Int) {
        applyHandler(bLatLngZoomHandler.zoom(zoom), duration)
    }

    override fun moveToWithZoom(latLng: LatLng, zoom: Float, duration: Int) {
        // Each handler setter returns the handler, so the centre and the zoom are chained into one
        // camera update before it is applied.
        applyHandler(bLatLngZoomHandler.latLng(com.baidu.mapapi.model.LatLng(latLng.lat,latLng.lng)).zoom(zoom), duration)
    }

    /**
     * A duration of zero or less jumps straight to the target, and anything larger animates. For
     * example, moveTo(p, 0) calls move(), while moveTo(p, 300) calls animate(300).
     */
    private fun applyHandler(bLatLngZoomHandler: BLatLngZoomHandler, duration: Int) {
        if (duration <= 0){
            bLatLngZoomHandler.move()
        }else{
            bLatLngZoomHandler.animate(duration)
        }
    }

    /**
     * Removes the overlays from the map, including those added through createMarker,
     * createPolyline and createPolygon.
     */
    override fun clear() {baiduMap.clear()}

    override fun getTargetLocation(): LatLng{
        // Reads the centre of the camera, not the user's position.
        val target = baiduMap.mapStatus.target
        return LatLng(target.latitude, target.longitude)
    }

    override fun getMapType(): Int = baiduMap.mapType

    override fun isTrafficEnabled(): Boolean = baiduMap.isTrafficEnabled

    override fun setTrafficEnabled(enable: Boolean) {
        baiduMap.isTrafficEnabled = enable
    }

    override fun setMapType(type: Int) {
        baiduMap.mapType = type
    }

    override fun showCurrentLocate(location: Location) {
        updateCurrentLocate(location)
        // Sets the location dot first, then centres the camera on it at zoom level 16.
        moveToWithZoom(LatLng(location.latitude, location.longitude), 16f)
    }

    override fun getCurrentLocate(): Location? {
        val mLocationData = baiduMap.locationData
        return if (mLocationData != null){
            Location(
                mLocationData.accuracy,
                mLocationData.direction,
                mLocationData.latitude,
                mLocationData.longitude,
                -1)
        }else{
            null
        }
    }

    override fun updateCurrentLocate(location: Location) {
        // Only radius, direction and coordinates are copied, and Location.locType is dropped here.
        val locData = MyLocationData.Builder()
            .accuracy(location.radius)
            .direction(location.direction)
            .latitude(location.latitude)
            .longitude(location.longitude)
            .build()
        baiduMap.setMyLocationData(locData)
    }

    override fun onMapClick(latLng: com.baidu.mapapi.model.LatLng?) {
        // Null positions are ignored. Otherwise one converted LatLng is shared by all listeners in
        // the order they were added.
        latLng?.let{
            val mapClickLatLng = LatLng(it.latitude, it.longitude)
            mapClickListeners.forEach {
                it.onMapClick(mapClickLatLng)
            }
        }
    }

    /**
     * POI taps are swallowed and never reach mapClickListeners.
     */
    override fun onMapPoiClick(mapPoi: MapPoi?) {

    }

    /**
     * The one-argument start callback does nothing, so start events reach the app only through the
     * overload that carries a reason code.
     */
    override fun onMapStatusChangeStart(p0: MapStatus?) {}

    override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
        //transfer event
        mapStatusChangeListener?.let {
            // Rebuilds the app's MapStatus from rotation, centre and zoom, and drops the event
            // when no listener is set.
            val status = com.norrerix.smartbike.map.bean.MapStatus(mapStatus!!.rotate, LatLng(mapStatus.target.latitude, mapStatus.target.longitude), mapStatus.zoom)
            it.onMapStatusChangeStart(status, reason)
        }
    }

    override fun onMapStatusChange(p0: MapStatus?) {
        mapStatusChangeListener?.let {
            val mapStatus = com.norrerix.smartbike.map.bean.MapStatus(p0!!.rotate, LatLng(p0.target.latitude, p0.target.longitude), p0.zoom)
            it.onMapStatusChange(mapStatus)
        }
    }

    /**
     * Same conversion as during the change, so the listener receives the final rotation, centre
     * and zoom.
     */
    override fun onMapStatusChangeFinish(p0: MapStatus?) {
        mapStatusChangeListener?.let {
            val mapStatus = com.norrerix.smartbike.map.bean.MapStatus(p0!!.rotate, LatLng(p0.target.latitude, p0.target.longitude), p0.zoom)
            it.onMapStatusChangeFinish(mapStatus)
        }
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker == null)
            return false

        // map is used rather than any, so every listener runs even after one returns true. For
        // example, results false, true, false still call all three and return true. An empty list
        // returns false, which reports the click as unhandled.
        return markerClickListeners.map{
            // Each listener gets its own new wrapper around the same Marker, so wrapper identity
            // can't be compared across listeners.
            it.onMarkerClick(BMarkerWrapper(marker))
        }.contains(true)
    }

    override fun onMapLoaded() {
        mapLoadedCallback?.onMapLoaded()
    }

    override fun onMarkerDragEnd(marker: Marker?) {
        if (marker == null)
            return
        // Drag start, drag and drag end are fanned out the same way, with a fresh wrapper per
        // listener and null markers ignored.
        markerDragListeners.forEach {
            it.onMarkerDragEnd(BMarkerWrapper(marker))
        }
    }

    override fun onMarkerDragStart(marker: Marker?) {
        if (marker == null)
            return
        markerDragListeners.forEach {
            it.onMarkerDragStart(BMarkerWrapper(marker))
        }
    }

    override fun onMarkerDrag(marker: Marker?) {
        if (marker == null)
            return
        markerDragListeners.forEach {
            it.onMarkerDrag(BMarkerWrapper(marker))
        }
    }

    override fun hideInfoWindow() {baiduMap.hideInfoWindow()}

    override fun showInfoWindow(config: InfoWindowOption) {
        // When the config is not visible, this hides whatever info window is showing, not only
        // this marker's.
        if (!config.visable) {
            hideInfoWindow()
            return
        }
        val positionLatLng = config.marker.position
        val latLng = com.baidu.mapapi.model.LatLng(positionLatLng.lat,positionLatLng.lng)
        // The window is anchored at the marker's current position, with yOffset shifting it
        // vertically.
        val infoWindow = InfoWindow(config.view, latLng, config.yOffset)
        baiduMap.showInfoWindow(infoWindow)
    }

    override fun addOnMapClickListener(listener: OnMapClickListener) {
        mapClickListeners.add(listener)
    }

    override fun removeOnMapClickListener(listener: OnMapClickListener) {
        mapClickListeners.remove(listener)
    }

    override fun setOnMapLoadedCallback(callback: OnMapLoadedCallback) {
        mapLoadedCallback = callback
    }

    override fun setOnMapStatusChangeListener(listener: OnMapStatusChangeListener) {
        this.mapStatusChangeListener = listener
    }

    override fun addOnMarkerClickListener(listener: OnMarkerClickListener) {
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
        // option.provide() must yield a Baidu overlay option that produces a Marker, or the casts
        // throw ClassCastException.
        val marker = baiduMap.addOverlay(option.provide() as OverlayOptions) as Marker
        return BMarkerWrapper(marker)
    }

    override fun createPolyline(option: PolylineOptionWrapper): PolylineWrapper {
        // Same cast contract as createMarker, here for polylines, and for polygons in
        // createPolygon below.
        val polyline = baiduMap.addOverlay(option.provide() as OverlayOptions) as Polyline
        return BPolylineWrapper(polyline)
    }

    override fun createPolygon(option: PolygonOptionWrapper): PolygonWrapper {
        val polygon = baiduMap.addOverlay(option.provide() as OverlayOptions) as Polygon
        return BPolygonWrapper(polygon)
    }

    override fun fitMapView(points: List<LatLng>, paddingLeft: Int?, paddingTop: Int?, paddingRight: Int?, paddingBottom: Int?) {
        // Including every point makes the bounds the smallest box that covers them all.
        val boundsBuilder = LatLngBounds.Builder()
        points.forEach {
            boundsBuilder.include(com.baidu.mapapi.model.LatLng(it.lat,it.lng))
        }
        // With no padding at all, the bounds are fitted into 85% of the view, animated over 30.
        // For example, a 1080 by 1920 view gives 918 by 1632.
        if (paddingLeft == null && paddingTop == null && paddingRight == null && paddingBottom == null){
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                (mapView.width*0.85).toInt(), (mapView.height*0.85).toInt()),30)
        }else{
            // Once any padding is given, the missing sides count as 0. For example, only
            // paddingTop = 100 yields (0, 100, 0, 0).
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                paddingLeft ?: 0,
                paddingTop ?: 0,
                paddingRight ?: 0,
                paddingBottom ?: 0))
        }
    }

    override fun setMyLocationEnabled(enable: Boolean) {
        // Toggles the location layer that setUpBaiduMap switched on at start.
        baiduMap.isMyLocationEnabled = enable
    }
}
