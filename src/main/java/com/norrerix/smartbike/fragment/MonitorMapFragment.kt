/*
 * Shows the current vehicle on a map whose gestures are turned off once it loads, together with
 * GPS/GSM signal icons, a reverse-geocoded address and the time of the last fix. The vehicle-state
 * and location broadcasts each post a runnable to eventDispatcher under their own id, and the
 * dispatcher's onStart is called from the map-loaded callback. When a vehicle state exists, the
 * camera and a lazily built bike marker follow the vehicle. Without one, the map falls back to the
 * phone's last location, or to a fixed point until a location arrives, which lazyShowMyLocation
 * tracks. Address lookups go through AddressPresenter, which reports back through the
 * AddressContract.View methods.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.maintenance.factory.GAppMapFactory
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.databinding.FragmentMonitorMapBinding
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.bean.Location
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.mvp.contract.AddressContract
import com.norrerix.smartbike.mvp.model.LocationModel
import com.norrerix.smartbike.mvp.presenter.AddressPresenter
import com.norrerix.smartbike.uniMP.UniMpManager
import com.norrerix.smartbike.utils.LifecycleEventDispatcher
import com.norrerix.smartbike.utils.TimeFormatUtil
import java.util.Date

class MonitorMapFragment : BaseFragment(), AddressContract.View {

	private var _binding: FragmentMonitorMapBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
	 * because _binding is null there.
	 */
	private val binding: FragmentMonitorMapBinding
	get() = _binding!!

	private val presenter = AddressPresenter(this)
	/**
	 * Created in onViewCreated from the flavour's map factory; because it is lateinit, any method
	 * that touches it before then throws.
	 */
	private lateinit var map: IBaseMap
	private var bikeMarker: MarkerWrapper? = null
	/**
	 * 暂无定位时，待定位更新后再显示我的位置
	 */
	private var lazyShowMyLocation = false

	private val eventDispatcher = LifecycleEventDispatcher()
	/**
	 * Each runnable is built once and paired with a fixed id, so repeated broadcasts always post
	 * the same runnable under the same id.
	 */
	private val vehicleStateUpdateRunnable = Runnable{ onVehicleStateUpdateImpl() }
	private val locationUpdateRunnable = Runnable{ onLocationUpdateImpl() }
	private val vehicleStateUpdateEvent = 1
	private val locationUpdateEvent = 2

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?): View? {
		_binding = FragmentMonitorMapBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		map = FlavorConfig.mapFactory.createMap(binding.flMap, savedInstanceState)
		// The map follows the view lifecycle, while presenter and LocationModel follow the
		// fragment's own lifecycle.
		viewLifecycleOwner.lifecycle.addObserver(map)

		lifecycle.addObserver(presenter)
		lifecycle.addObserver(LocationModel)

		map.setOnMapLoadedCallback(object : OnMapLoadedCallback {
			override fun onMapLoaded() {
				//地图加载成功后禁用手势
				this@MonitorMapFragment.map.getUiSettings().setAllGesturesEnabled(false)
				eventDispatcher.onStart()
			}
		})

		//视图附加/分离窗口时恢复/暂停地图
		view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
			override fun onViewAttachedToWindow(v: View) {
				map.onResume()
			}

			override fun onViewDetachedFromWindow(v: View) {
				map.onPause()
			}
		})

		binding.ivMask.setOnClickListener {
			UniMpManager.open("pages/positionInfo/positionInfo",
				mapOf("token" to Glob.token, "machineNo" to Glob.curMachineNo))
		}

		// Draws whatever vehicle state Glob already holds, using the same dispatcher path as a
		// broadcast.
		onVehicleStateUpdate()

	}

	@Receive("VEHICLE_STATE_UPDATE")
	fun onVehicleStateUpdate() {
		eventDispatcher.putEvent(vehicleStateUpdateEvent, vehicleStateUpdateRunnable)
	}

	private fun onVehicleStateUpdateImpl() {
		val vs = Glob.vehicleState
		if (vs != null) {
			if (vs.isOnlyBlue()) {
				// INVISIBLE rather than GONE, so the signal row keeps its space in the layout.
				binding.layoutGpsGsm.visibility = View.INVISIBLE
			} else {
				binding.layoutGpsGsm.visibility = View.VISIBLE
				binding.ivGps.setImageResource(getSignalImageRes(vs.gpsSignal))
				binding.ivGsm.setImageResource(getSignalImageRes(vs.gsmSignal))
			}
			drawToMap(vs)
		} else {
			// With no vehicle state, the address and time are cleared and the map shows the user's
			// position instead.
			binding.tvAddress.text = ""
			binding.tvLocationTime.text = ""
			resetMap()
		}
	}

	private fun drawToMap(state: VehicleState) {
		// The Google map reads raw lat/lon and other factories read latC/lonC; a pair of exactly
		// 0.0, 0.0 counts as no fix and leaves the camera, marker, address and time unchanged.
		val isGoogle = FlavorConfig.mapFactory is GAppMapFactory
		if (isGoogle) {
			if (state.lat == 0.0 && state.lon == 0.0) return
		}else
			if (state.latC == 0.0 && state.lonC == 0.0) return

		moveToVehicle(state)
		loadAddress(state)
		// batStamp is read as epoch milliseconds; when it is null the text is set to null and
		// shows empty.
		binding.tvLocationTime.text =
			state.batStamp?.let { TimeFormatUtil.formatDateTime(Date(it)) }
	}

	/**
	 * 移动镜头至车辆最新位置
	 */
	private fun moveToVehicle(state: VehicleState) {
		val isGoogle = FlavorConfig.mapFactory is GAppMapFactory
		var pos = LatLng(state.latC, state.lonC)
		if (isGoogle) {
			pos = LatLng(state.lat, state.lon)
		}
		map.moveToWithZoom(pos, 16f)

		// Showing the vehicle cancels any pending switch to my location, so a later location
		// update won't pull the camera away from the bike.
		lazyShowMyLocation = false
		map.setMyLocationEnabled(false)
		getBikeMarker().isVisible = true
		getBikeMarker().position = pos
	}

	/**
	 * 地图重置位置样式
	 */
	private fun resetMap() {
		val mapLoc = LocationModel.lastLocation
		if (mapLoc == null) {
			lazyShowMyLocation = true
			showBeijingLocation()
		} else {
			showMyLocation(mapLoc)
		}
	}

	@Receive("LOCATION_UPDATE")
	fun onLocationUpdate() {
		eventDispatcher.putEvent(locationUpdateEvent, locationUpdateRunnable)
	}

	private fun onLocationUpdateImpl() {
		val mapLoc = LocationModel.lastLocation
		// Acts at most once per fallback, because the flag is cleared before showing;
		// moveToVehicle also clears it.
		if (lazyShowMyLocation && mapLoc != null) {
			lazyShowMyLocation = false
			showMyLocation(mapLoc)
		}
	}

	private fun showBeijingLocation() {
		// Fallback point used when there is neither a vehicle state nor a device location; zoom 12
		// is wider than the 16 used elsewhere.
		val bjLatLng = LatLng(39.914884096217335, 116.40388321804957)
		map.moveToWithZoom(bjLatLng, 12f, 0)
		getBikeMarker().isVisible = false
	}

	private fun showMyLocation(location: Location) {
		map.setMyLocationEnabled(true)
		map.showCurrentLocate(location)
		map.moveToWithZoom(LatLng(location.latitude, location.longitude), 16f, 0)
		getBikeMarker().isVisible = false
	}

	private fun getBikeMarker(): MarkerWrapper {
		// Built on first use at 0,0 with the icon centred on the point, then reused; callers set
		// its position and visibility.
		if (bikeMarker == null) {
			bikeMarker = map.createMarker(FlavorConfig.mapFactory.createMarkerOption()
				.icon(FlavorConfig.mapFactory.createResDescriptor(R.drawable.icon_map_bike))
				.position(LatLng(0.0, 0.0))
				.anchor(0.5f, 0.5f))
		}
		return bikeMarker!!
	}

	private fun loadAddress(state: VehicleState) {
		binding.tvAddress.text = getString(R.string.current_address, getString(R.string.loading_address))
		// The address always comes from lat/lon, whatever the map flavour, and the state is passed
		// as the tag so the reply can be matched to it.
		presenter.getAddress(state.lat, state.lon, state)
	}

	override fun onGetAddressSuccess(address: String, tag: Any?) {
		// Ignores replies for a state that no longer equals Glob.vehicleState, so a slow lookup
		// can't overwrite a newer address.
		if (tag == Glob.vehicleState) {
			binding.tvAddress.text = getString(R.string.current_address, address)
		}
	}

	override fun onGetAddressFailed(desc: String) {
		// Failure carries no tag, so any failed lookup replaces the text, even one for an older
		// state.
		binding.tvAddress.text = getString(R.string.current_address, getString(R.string.load_address_failed))
	}

	override fun showErrMsg(message: String) {
		// loadingDialogHelper may be null, and the toast is skipped once the fragment has no
		// activity.
		loadingDialogHelper?.dismiss()
		if (activity != null) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * Maps a signal level to one of four icons for 0–1, 2–4 and 5–7, with everything else in the
	 * last one; for example, 6 gives icon_single3, and both 9 and -1 give icon_single4.
	 */
	@DrawableRes
	private fun getSignalImageRes(level: Int) = when (level) {
		in 0 until 2 -> R.drawable.icon_single1
		in 2 until 5 -> R.drawable.icon_single2
		in 5 until 8 -> R.drawable.icon_single3
		else -> R.drawable.icon_single4
	}

	companion object{
		fun newInstance(): MonitorMapFragment{
			return MonitorMapFragment()
		}
	}

}
