/*
 * Shows one ride record as detail text plus its track drawn on a map. setRideRecord fills the text
 * right away and asks HistoryPresenter for the track points of that machine and time range.
 * onGetHistorySuccess stores the points and hands the draw to LifecycleEventDispatcher instead of
 * drawing directly. The dispatcher's onStart is called only from the map-loaded callback, linking
 * drawing to map readiness. setRideRecord reads the binding, so it needs the view to exist.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.RideRecord
import com.norrerix.smartbike.bean.TrackPoint
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.databinding.FragmentRideRecordMapBinding
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.mvp.contract.HistoryContract
import com.norrerix.smartbike.mvp.presenter.HistoryPresenter
import com.norrerix.smartbike.utils.LifecycleEventDispatcher
import com.norrerix.smartbike.utils.TimeFormatUtil
import java.util.Date

class RideRecordMapFragment : BaseFragment(), HistoryContract.View {

    private var _binding: FragmentRideRecordMapBinding? = null
    private val binding get() = _binding!!

    private lateinit var map: IBaseMap
    private val eventDispatcher = LifecycleEventDispatcher()
    private val presenter = HistoryPresenter(this)

    private val drawPathRunnable = Runnable {
        drawPathImpl()
    }
    /**
     * Key under which the draw is queued with the dispatcher.
     */
    private val drawPathEvent = 1

    /**
     * Last loaded track, read by drawPathImpl whenever the queued draw runs.
     */
    private var trackPoints: List<TrackPoint> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRideRecordMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new map is made for each view by the flavor's map factory, with the saved state passed
        // on.
        map = FlavorConfig.mapFactory.createMap(binding.flMap, savedInstanceState)
        map.setOnMapLoadedCallback(object : OnMapLoadedCallback {
            override fun onMapLoaded() {
                eventDispatcher.onStart()
            }
        })

        // Registers the presenter so it receives this fragment's lifecycle events.
        lifecycle.addObserver(presenter)
    }

    fun setRideRecord(rideRecord: RideRecord) {
        getHistory(rideRecord)
        updateRideRecordUI(rideRecord)
    }

    private fun getHistory(rideRecord: RideRecord) {
        // The loading dialog is closed by either onGetHistorySuccess or showErrMsg.
        loadingDialogHelper?.show(false)
        presenter.getHistory(rideRecord.machineNo, rideRecord.startTime, rideRecord.endTime)
    }

    private fun updateRideRecordUI(rideRecord: RideRecord) {
        // Start and end times are converted through Date before formatting, and the date line uses
        // the start time only.
        val startTime = rideRecord.startTime?.run { Date(this).run { TimeFormatUtil.formatShortTime(this) } }
        val endTime = rideRecord.endTime?.run { Date(this).run { TimeFormatUtil.formatShortTime(this) } }
        binding.layoutHistoryDetail.textDate.text =
            rideRecord.startTime?.run { Date(this).run { TimeFormatUtil.formatDateWeekName(this) } }
        binding.layoutHistoryDetail.textStartEndTime.text = "$startTime-$endTime"
        binding.layoutHistoryDetail.textStartAddress.text = rideRecord.startAddress
        binding.layoutHistoryDetail.textEndAddress.text = rideRecord.endAddress
        binding.layoutHistoryDetail.textTime.text = rideRecord.rideTime
        binding.layoutHistoryDetail.textDistance.text = getString(R.string.distance_with_unit, rideRecord.mile)
        binding.layoutHistoryDetail.textSpeed.text = getString(R.string.speed_with_unit, rideRecord.speed)
    }

    override fun onGetHistorySuccess(trackPoints: List<TrackPoint>) {
        loadingDialogHelper?.dismiss()
        this.trackPoints = trackPoints
        eventDispatcher.putEvent(drawPathEvent, drawPathRunnable)
    }

    private fun drawPathImpl() {
        // Each point takes its position from its latC and lonC fields.
        val allLatLng = trackPoints.map { LatLng(it.latC, it.lonC) }
        // One point cannot form a line. The map is cleared first so no earlier track stays
        // shown.
        if (allLatLng.size < 2) {
            map.clear()
            val text = getString(R.string.playback_no_track)
            activity?.run { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
            return
        }
        val startPosition = allLatLng.first()
        val endPosition = allLatLng.last()

        // Clears any earlier track before drawing the start and end markers and the line.
        map.clear()
        val startMarkerOption = FlavorConfig.mapFactory.createMarkerOption()
            .position(startPosition)
            .icon(FlavorConfig.mapFactory.createResDescriptor(R.drawable.icon_trace_start))
            .anchor(0.5f, getString(R.string.trace_start_end_anchor_v).toFloat())
            .zIndex(1f)
        map.createMarker(startMarkerOption)
        val endMarkerOption = FlavorConfig.mapFactory.createMarkerOption()
            .position(endPosition)
            .icon(FlavorConfig.mapFactory.createResDescriptor(R.drawable.icon_trace_end))
            .anchor(0.5f, getString(R.string.trace_start_end_anchor_v).toFloat())
            .zIndex(1f)
        map.createMarker(endMarkerOption)
        val polyLineOption = FlavorConfig.mapFactory.createPolylineOption()
            .color(resources.getColor(R.color.colorAccent))
            .width(10)
            .points(allLatLng)
        map.createPolyline(polyLineOption)

        // Padding is 7.5% of the map size, and the bottom padding adds the part of the map covered
        // by the detail panel. For example, a 1000 by 1600 map with the panel top at 1200 gives a
        // side of 75, a top of 120 and a bottom of 1600 - 1200 + 120 = 520.
        val sideWidth = (binding.flMap.width * 0.075).toInt()
        val topHeight = (binding.flMap.height * 0.075).toInt()
        map.fitMapView(
            allLatLng,
            sideWidth,
            topHeight,
            sideWidth,
            binding.flMap.height - binding.layoutHistoryDetail.root.top + topHeight
        )
    }

    /**
     * Closes the loading dialog and shows the presenter's message as a toast, but only while an
     * activity is attached.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
