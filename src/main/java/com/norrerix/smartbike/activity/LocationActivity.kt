/*
 * Shows the currently selected bike on a map with its street address. When no vehicle state
 * exists, it falls back to the phone's location or a fixed default view. Vehicle-state and
 * location broadcasts arrive through the @Receive methods, which only post runnables to a
 * LifecycleEventDispatcher; the dispatcher's onStart is called only once the map reports it has
 * loaded. The runnables read Glob.vehicleState and LocationModel.lastLocation rather than any
 * event data. The lazyShowMyLocation flag links resetMap to later location updates, and address
 * lookups go through the presenter and return tagged with the vehicle they were requested for.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.widget.Toast
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.bean.Location
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.mvp.contract.AddressContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.LocationModel
import com.norrerix.smartbike.mvp.model.MachineStatusModel
import com.norrerix.smartbike.mvp.presenter.AddressPresenter
import com.norrerix.smartbike.utils.LifecycleEventDispatcher
import kotlinx.android.synthetic.main.activity_location.*
import org.jetbrains.anko.startActivity

class LocationActivity : BaseActivity(), AddressContract.View {
    /**
     * Created in onCreate by the flavor's map factory. It must be set before any event runnable
     * touches it.
     */
    private lateinit var map: IBaseMap
    /**
     * Created lazily by getBikeMarker and then reused; afterwards it is only moved, shown or
     * hidden.
     */
    private var bikeMarker: MarkerWrapper? = null
    /**
     * True while the map shows the fallback view and waits for a first device location. It is
     * cleared when the bike is drawn or the device location is shown.
     */
    private var lazyShowMyLocation = false
    private val presenter = AddressPresenter(this)
    private val eventDispatcher = LifecycleEventDispatcher()
    private val vehicleStateUpdateRunnable = Runnable { onVehicleStateUpdateImpl() }
    private val locationUpdateRunnable = Runnable { onLocationUpdateImpl() }
    /**
     * Ids under which the two runnables are posted to eventDispatcher.
     */
    private val VEHICLE_STATE_UPDATE_EVENT = 1
    private val LOCATION_UPDATE_EVENT = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location)
        toolbar_title.text = BindInfoModel.getBindName(Glob.curMachineNo)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener { finish() }

        map = FlavorConfig.mapFactory.createMap(fl_map, savedInstanceState)
        lifecycle.addObserver(map)
        lifecycle.addObserver(presenter)
        lifecycle.addObserver(MachineStatusModel)
        lifecycle.addObserver(LocationModel)
        // The dispatcher is started only here, once the map has loaded.
        map.setOnMapLoadedCallback(object : OnMapLoadedCallback{
            override fun onMapLoaded() {
                eventDispatcher.onStart()
            }
        })
        // Toggle between the two map types
        image_mapType.setOnClickListener {
            // Only types 1 and 2 are swapped. Any other value leaves the map type unchanged.
            when(map.getMapType()){
                1 -> map.setMapType(2)
                2 -> map.setMapType(1)
            }
        }
        image_track.setOnClickListener {
            startActivity<PlayBackActivity>()
        }
        image_navigation.setOnClickListener {
            navigation()
        }
        // Posts an initial update so the screen draws whatever vehicle state already exists,
        // without waiting for a broadcast.
        onVehicleStateUpdate()
    }

    private fun navigation(){
        // Does nothing without a vehicle state. A null machine number is passed on as an empty
        // string.
        val vehicle = Glob.vehicleState ?: return
        val navigationOption = FlavorConfig.mapFactory.createNavigation()
        navigationOption.navigationTo(vehicle.machineNO ?: "", vehicle.lat, vehicle.lon, 0)
    }

    @Receive("VEHICLE_STATE_UPDATE")
    fun onVehicleStateUpdate() {
        eventDispatcher.putEvent(VEHICLE_STATE_UPDATE_EVENT, vehicleStateUpdateRunnable)
    }

    /**
     * The title is refreshed even when the state is null. A null state clears the address and
     * falls back to resetMap.
     */
    private fun onVehicleStateUpdateImpl() {
        val vehicle = Glob.vehicleState
        toolbar_title.text = BindInfoModel.getBindName(vehicle?.machineNO)
        if (vehicle != null) {
            drawToMap(vehicle)
        } else {
            tv_address.text = ""
            resetMap()
        }
    }

    /**
     * 显示最新车辆位置
     */
    private fun drawToMap(vehicle: VehicleState) {
        // Coordinates 0,0 are treated as no position fix, so the marker and address from the last
        // valid update stay as they are.
        if (vehicle.lat == 0.0 && vehicle.lon == 0.0) {
            return
        }
        moveToVehicle(vehicle)
        getAddress(vehicle)
    }

    /**
     * 移动地图到车辆位置
     */
    private fun moveToVehicle(vehicle:VehicleState) {
        val latLng = LatLng(vehicle.lat, vehicle.lon)
        map.moveToWithZoom(latLng, 16f)
        // Clears the lazy flag and turns off the my-location layer, so a later location update
        // cannot pull the camera away from the bike.
        lazyShowMyLocation = false
        map.setMyLocationEnabled(false)
        getBikeMarker().isVisible = true
        getBikeMarker().position = latLng
    }

    /**
     * 重置地图(北京位置/当前位置)
     */
    private fun resetMap() {
        // Without a known device location, the fallback view is shown and the flag is set, so
        // onLocationUpdateImpl shows the device location once one arrives.
        val myLocation = LocationModel.lastLocation
        if (myLocation == null) {
            lazyShowMyLocation = true
            showBeijingLocation()
        } else {
            showMyLocation(myLocation)
        }
    }

    /**
     *获取到位置
     */
    @Receive("LOCATION_UPDATE")
    fun onLocationUpdate() {
        eventDispatcher.putEvent(LOCATION_UPDATE_EVENT, locationUpdateRunnable)
    }

    private fun onLocationUpdateImpl() {
        val myLocation = LocationModel.lastLocation
        // Acts only once after resetMap has set the flag. Ordinary location updates do not move
        // the map.
        if (lazyShowMyLocation && myLocation != null) {
            lazyShowMyLocation = false
            showMyLocation(myLocation)
        }
    }

    /**
     * 地图移动到北京(初始位置,获取定位失败)
     */
    private fun showBeijingLocation() {
        val beijingLatLng = LatLng(39.914884096217335, 116.40388321804957)
        // Zoom 12 gives a wider view than the 16 used for the bike and for the device location.
        // The bike marker is hidden because no vehicle is drawn.
        map.moveToWithZoom(beijingLatLng, 12f, 0)
        getBikeMarker().isVisible = false
    }

    private fun showMyLocation(location: Location) {
        map.setMyLocationEnabled(true)
        map.showCurrentLocate(location)
        map.moveToWithZoom(LatLng(location.latitude, location.longitude), 16f, 0)
        getBikeMarker().isVisible = false
    }

    private fun getBikeMarker(): MarkerWrapper {
        // Created on first use at 0,0 with a centered anchor. moveToVehicle later sets the real
        // position.
        if (bikeMarker == null) {
            val markerOption = FlavorConfig.mapFactory.createMarkerOption()
                .icon(FlavorConfig.mapFactory.createResDescriptor(R.drawable.icon_map_bike))
                .position(LatLng(0.0, 0.0))
                .anchor(0.5f, 0.5f)
            bikeMarker = map.createMarker(markerOption)
        }
        return bikeMarker!!
    }

    private fun getAddress(vehicle: VehicleState) {
        // The loading text stays until the presenter answers through onGetAddressSuccess or
        // onGetAddressFailed.
        tv_address.text = getString(R.string.loading_address)
        // The vehicle object itself is passed as the tag that onGetAddressSuccess compares
        // against.
        presenter.getAddress(vehicle.lat, vehicle.lon, vehicle)
    }

    override fun onGetAddressSuccess(address: String, tag: Any?) {
        // A reply is shown only if its tag still equals the current Glob.vehicleState, so an
        // address for an older state does not overwrite a newer one.
        if (tag == Glob.vehicleState) {
            tv_address.text = address
        }
    }

    override fun onGetAddressFailed(desc: String) {
        // Unlike success, a failure is not checked against the current vehicle state.
        tv_address.text = getString(R.string.load_address_failed)
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
