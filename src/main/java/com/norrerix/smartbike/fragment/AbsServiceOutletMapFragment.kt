/*
 * Shows service outlets as markers on a map created by FlavorConfig.mapFactory, with a bottom
 * sheet for the focused outlet's name and address. setServiceOutlets stores the list and hands
 * drawing to eventDispatcher, whose onStart is called only from onMapLoaded;
 * centerFocusServiceOutlet uses the same path. A marker click finds an outlet by the netId stored
 * in the marker's extraInfo and expands the sheet, and a click on bare map clears the focus and
 * hides it. The phone, navigation and detail actions all use focusServiceOutlet and return early
 * while it is null.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.WebActivity
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.ServiceOutlet
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.listener.OnMapClickListener
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.map.listener.OnMarkerClickListener
import com.norrerix.smartbike.utils.LifecycleEventDispatcher
import com.norrerix.smartbike.utils.PhoneUtil

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 服务网点地图Fragment
 */
abstract class AbsServiceOutletMapFragment : BaseFragment(), OnMapLoadedCallback, OnMapClickListener, OnMarkerClickListener {

    private val eventDispatcher = LifecycleEventDispatcher()
    private val drawRunnable = Runnable { drawImpl() }
    private val centerRunnable = Runnable { centerImpl() }
    /**
     * Separate keys for the two dispatcher jobs, so a draw and a center request are put under
     * different events.
     */
    private val drawEvent = 1
    private val centerEvent = 2

    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var map: IBaseMap
    private var serviceOutlets: List<ServiceOutlet> = emptyList()
    private var behavior: BottomSheetBehavior<NestedScrollView>? = null
    private var focusServiceOutlet: ServiceOutlet? = null
    /**
     * Markers from the last drawImpl, kept so the next draw can remove them from the map.
     */
    private val markers = mutableListOf<MarkerWrapper>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_service_outlet_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is built inside the fl_map container and receives savedInstanceState; this
        // fragment is its load, click and marker listener.
        map = FlavorConfig.mapFactory.createMap(requireView().findViewById(R.id.fl_map), savedInstanceState)
        map.setOnMapLoadedCallback(this)
        map.addOnMapClickListener(this)
        map.addOnMarkerClickListener(this)

        behavior = BottomSheetBehavior.from<NestedScrollView>(requireView().findViewById(R.id.sheet_info))

        requireView().findViewById<TextView>(R.id.text_call_phone).setOnClickListener { callPhone() }
        requireView().findViewById<TextView>(R.id.text_navi).setOnClickListener { navigation() }
        requireView().findViewById<TextView>(R.id.text_detail).setOnClickListener { showDetail() }
    }

    private fun callPhone() {
        val phone = focusServiceOutlet?.phone ?: return
        PhoneUtil.call(phone)
    }

    private fun navigation() {
        val focusServiceOutlet = focusServiceOutlet ?: return
        // A missing name is sent as an empty string.
        FlavorConfig.mapFactory.createNavigation().navigationTo(focusServiceOutlet.name ?: "", focusServiceOutlet.la, focusServiceOutlet.lo, 0)
    }

    private fun showDetail() {
        val url = focusServiceOutlet?.url ?: return
        // Opens WebActivity with the outlet's name as title, empty if null; without a url nothing
        // opens.
        AnkoInternals.internalStartActivity(requireActivity(), WebActivity::class.java, arrayOf(WebActivity.TITLE to (focusServiceOutlet?.name ?: ""), WebActivity.URL to url))
    }

    override fun onMapLoaded() {
        eventDispatcher.onStart()
    }

    override fun onMarkerClick(marker: MarkerWrapper): Boolean {
        (marker.extraInfo as? Int)?.let { setFocusServiceOutlet(it) }
        return false
    }

    override fun onMapClick(latLng: LatLng) {
        setFocusServiceOutlet(null)
    }

    fun setFocusServiceOutlet(serviceOutletId: Int?) {
        // Takes the first outlet with that netId. A null id or an unknown id gives null, which
        // hides the sheet; with duplicate netIds only the first outlet can be focused.
        focusServiceOutlet = serviceOutlets.firstOrNull { serviceOutletId != null && it.netId == serviceOutletId }
        updateServiceOutletUI(focusServiceOutlet)
    }

    fun centerFocusServiceOutlet() {
        eventDispatcher.putEvent(centerEvent, centerRunnable)
    }

    private fun centerImpl() {
        val focusServiceOutlet = focusServiceOutlet ?: return
        // Zoom 16 is the same level fitPoints uses for a single outlet.
        map.moveToWithZoom(LatLng(focusServiceOutlet.la, focusServiceOutlet.lo), 16f)
    }

    private fun updateServiceOutletUI(serviceOutlet: ServiceOutlet?) {
        if (null != serviceOutlet) {
            requireView().findViewById<TextView>(R.id.text_name).text = serviceOutlet.name
            requireView().findViewById<TextView>(R.id.text_address).text = getString(R.string.address_with_title, serviceOutlet.address)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun setServiceOutlets(serviceOutlets: List<ServiceOutlet>) {
        // Only the list is replaced; focusServiceOutlet may still refer to an outlet from the
        // previous list.
        this.serviceOutlets = serviceOutlets
        eventDispatcher.putEvent(drawEvent, drawRunnable)
    }

    private fun drawImpl() {
        // The markers of an earlier list go, so outlets that are gone do not stay on the map.
        markers.forEach { it.remove() }
        markers.clear()
        // Each outlet stays paired with its position, so the marker can carry its netId and
        // fitPoints gets the positions alone.
        val points = serviceOutlets.map {
            Pair(it, LatLng(it.la, it.lo))
        }
        points.forEach { pair ->
            val markerOption = FlavorConfig.mapFactory.createMarkerOption()
                    .position(pair.second)
                    .anchor(0.5f, getString(R.string.service_outlet_anchor_v).toFloat())
                    .icon(FlavorConfig.mapFactory.createResDescriptor(R.drawable.icon_service_outlet_point))
            val marker = map.createMarker(markerOption)
            marker.extraInfo = pair.first.netId
            markers += marker
        }
        fitPoints(points.map { it.second })
    }

    private fun fitPoints(points: List<LatLng>) {
        // Two or more points are fitted with padding, one point is centered at zoom 16, and an
        // empty list leaves the camera unmoved.
        if (points.size > 1) {
            // Left, top and right padding are 7.5% of the map size; a map 800 px wide gets 60 px
            // on each side.
            val leftPadding = (requireView().findViewById<View>(R.id.fl_map).width * 0.075).toInt()
            val topPadding = (requireView().findViewById<View>(R.id.fl_map).height * 0.075).toInt()
            val rightPadding = (requireView().findViewById<View>(R.id.fl_map).width * 0.075).toInt()
            // Bottom padding covers the map area below the sheet's top edge plus topPadding,
            // keeping points above the sheet. Map 1000 px high, sheet top at 700, topPadding 75:
            // 1000 - 700 + 75 = 375.
            val bottomPadding = requireView().findViewById<View>(R.id.fl_map).height - requireView().findViewById<View>(R.id.sheet_info).top + topPadding
            map.fitMapView(points, leftPadding, topPadding, rightPadding, bottomPadding)
        } else if (points.size == 1) {
            map.moveToWithZoom(points.first(), 16f)
        }
    }
}
