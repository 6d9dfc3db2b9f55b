/*
 * Shows the current machine's geofences on a map and lets the user inspect, edit, delete, bind or
 * unbind one. Loading is queued in a LifecycleEventDispatcher in onStart, and onMapLoaded starts
 * that dispatcher. A marker tap stores the Geo in showGeo and fills the info panel; the panel's
 * buttons act on that stored Geo. Successful delete, bind and unbind all call getGeo again, and
 * the reload clears the selection and refits the camera. A Selector switches the bottom area
 * between the add button and the info panel.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.norrerix.maintanenceplus.utils.Selector
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.Geo
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.delegate.GeoMapDelegate
import com.norrerix.smartbike.fragment.LocationCheckFragment
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.bean.Location
import com.norrerix.smartbike.map.listener.OnMapClickListener
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.mvp.contract.GeoManagerContract
import com.norrerix.smartbike.mvp.model.LocationModel
import com.norrerix.smartbike.mvp.presenter.GeoManagerPresenter
import com.norrerix.smartbike.utils.LifecycleEventDispatcher

import kotlinx.android.synthetic.main.activity_geo_manager.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

class GeoManagerActivity : BaseActivity(), GeoManagerContract.View, OnMapLoadedCallback, OnMapClickListener {
    private val presenter = GeoManagerPresenter(this)
    private val geoMapDelegate = GeoMapDelegate()
    private var map: IBaseMap? = null
    /**
     * Read from Glob on every access, so each request uses the current value; it may be null and
     * is passed to the presenter as is.
     */
    private val machineNo: String?
        get() = Glob.curMachineNo
    private val eventDispatcher = LifecycleEventDispatcher()
    private val EVENT_GET_GEO = 1
    private var addGeoView: View? = null

    /**
     * The two lambdas make a view VISIBLE or INVISIBLE; assigning selected is how the bottom area
     * switches between the add button and the info panel.
     */
    private val bottomSelector = Selector<View>({ it?.visibility = View.VISIBLE }, { it?.visibility = View.INVISIBLE })
    private var showGeo: Geo? = null
    private var geoList = listOf<Geo>()
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geo_manager)
        setSupportActionBar(toolbar)
        supportActionBar?.title = null
        toolbar_title.text = getString(R.string.geo)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        lifecycle.addObserver(presenter)
        val mapFactory = FlavorConfig.mapFactory
        // The map implementation comes from the flavor's factory and is placed in fl_map; it is
        // also registered as a lifecycle observer so it follows the activity.
        val map = mapFactory.createMap(fl_map, savedInstanceState)
        this.map = map
        map.setOnMapLoadedCallback(this)
        map.addOnMapClickListener(this)
        lifecycle.addObserver(map)
        geoMapDelegate.map = map
        // Marker taps reach onGeoClick, which fills the info panel.
        geoMapDelegate.onMarkerClickListener = ::onGeoClick
        // initial ui
        addGeoView = btn_add_geo
        bottomSelector.selected = addGeoView
        text_edit.setOnClickListener { toEditActivity() }
        text_delete.setOnClickListener { showDeleteDialog() }
        text_bind.setOnClickListener { bindGeo() }
        text_unbind.setOnClickListener { unbindGeo() }
        btn_add_geo.setOnClickListener { startActivity<AddGeoActivity>() }
        // Swallow clicks on the info panel
        layout_geo_info.setOnClickListener {  }
        //定位
        image_center.setOnClickListener {
            // The layout must contain this fragment; the unchecked cast throws if it is absent.
            val locationCheckFragment = supportFragmentManager.findFragmentById(R.id.fragment_location_check) as LocationCheckFragment
            locationCheckFragment.check {
                val curLocation = location
                if (curLocation != null) map?.showCurrentLocate(curLocation)
            }
        }
    }

    private fun fitMapView(geoList: List<Geo>) {
        // With no geofences the camera centres on the user; otherwise the delegate fits the camera
        // to the geofences it was given in setData.
        if (geoList.isEmpty()) showCurrentLocate()
        else geoMapDelegate.fitMapView()
    }

    private fun showCurrentLocate() {
        val curLocation = location
        if (curLocation != null) map?.showCurrentLocate(curLocation)
    }

    /**
     * Prefers the map's live fix and falls back to LocationModel.lastLocation; null when neither
     * is known, and callers then do nothing.
     */
    internal val location: Location?
        get() = (map?.getCurrentLocate() ?: LocationModel.lastLocation)

    override fun onStart() {
        super.onStart()
        // The fetch is queued under EVENT_GET_GEO rather than run directly; onMapLoaded calls
        // eventDispatcher.onStart, so the geofences are drawn on a loaded map.
        eventDispatcher.putEvent(EVENT_GET_GEO, getGeoRunnable)
    }

    override fun onDestroy() {
        eventDispatcher.onStop()
        super.onDestroy()
    }

    override fun onMapLoaded() {
        eventDispatcher.onStart()
    }

    private fun getGeo() {
        loadingDialogHelper.show(false)
        presenter.getGeo(machineNo)
    }

    /**
     * The old selection may be gone from the new list, so showGeo is cleared and the add button is
     * shown again before the camera is fitted.
     */
    override fun onGetGeoSuccess(geoList: List<Geo>) {
        loadingDialogHelper.dismiss()
        this.geoList = geoList
        geoMapDelegate.setData(geoList)
        showGeo = null
        bottomSelector.selected = addGeoView
        fitMapView(geoList)
    }

    /**
     * Dismissing the loading dialog here keeps a failed request from leaving the spinner up.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Property initializers run at construction, so this is set before onStart uses it.
     */
    private val getGeoRunnable = Runnable { getGeo() }

    override fun onMapClick(latLng: LatLng) {
        // A tap on empty map closes the info panel; showGeo is kept, but its buttons are hidden
        // with the panel.
        if (bottomSelector.selected == addGeoView) return
        bottomSelector.selected = addGeoView
    }

    /**
     * Always returns false to the delegate's marker callback.
     */
    internal fun onGeoClick(geo: Geo): Boolean {
        showGeo = geo
        bottomSelector.selected = layout_geo_info
        text_name.text = geo.name
        text_enter_geo_notice.text = if (geo.enterNotify) getString(R.string.yes) else getString(R.string.no)
        text_leave_geo_notice.text = if (geo.leaveNotify) getString(R.string.yes) else getString(R.string.no)
        text_bind_state.text = if (geo.bound) getString(R.string.yes) else getString(R.string.no) // 是否绑定
        // Exactly one of bind and unbind is shown, chosen by geo.bound; edit and delete appear
        // only when isCreator is true.
        text_bind.visibility = if (geo.bound) View.GONE else View.VISIBLE //是否绑定。为false，显示
        text_unbind.visibility = if (geo.bound) View.VISIBLE else View.GONE //是否绑定。为true，显示
        text_edit.visibility = if (geo.isCreator) View.VISIBLE else View.GONE //true显示
        text_delete.visibility = if (geo.isCreator) View.VISIBLE else View.GONE //true显示
        return false
    }

    private fun toEditActivity() {
        val showGeo = this.showGeo
        // Each action returns early if no geofence has been tapped.
        if (showGeo == null) return
        startActivity(EditGeoActivity.createIntent(this, showGeo))
    }

    private fun showDeleteDialog() {
        val showGeo = this.showGeo
        if (showGeo == null) return
        alert {
            title = getString(R.string.dialog_tip)
            message = getString(R.string.del_geo_hint)
            // Only the buttons close the dialog; the positive button deletes the Geo captured when
            // the dialog was opened.
            isCancelable = false
            positiveButton(R.string.ok) { delGeo(showGeo) }
            negativeButton(R.string.cancel) { it.dismiss() }
        }.show()
    }

    internal fun delGeo(geo: Geo) {
        loadingDialogHelper.show(false)
        presenter.delGeo(geo)
    }

    override fun onDelGeoSuccess(geo: Geo) {
        Toast.makeText(this, R.string.del_geo_success, Toast.LENGTH_SHORT).show()
        loadingDialogHelper.dismiss()
        // Reloading redraws the map without the deleted geofence and resets the panel.
        getGeo()
    }

    private fun bindGeo() {
        val showGeo = this.showGeo
        if (showGeo == null) return
        loadingDialogHelper.show(false)
        presenter.bindGeo(machineNo, showGeo)
    }

    override fun onBindGeoSuccess(geo: Geo) {
        Toast.makeText(this, R.string.bind_geo_success, Toast.LENGTH_SHORT).show()
        loadingDialogHelper.dismiss()
        // The reload fetches the geofences again, so the info panel closes until a marker is
        // tapped again.
        getGeo()
    }

    private fun unbindGeo() {
        val showGeo = this.showGeo
        if (showGeo == null) return
        loadingDialogHelper.show(false)
        presenter.unbindGeo(machineNo, showGeo)
    }

    override fun onUnbindGeoSuccess(geo: Geo) {
        Toast.makeText(this, R.string.unbind_geo_success, Toast.LENGTH_SHORT).show()
        loadingDialogHelper.dismiss()
        getGeo()
    }
}
