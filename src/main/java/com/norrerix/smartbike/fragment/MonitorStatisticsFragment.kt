/*
 * Fills in distance, ride time in minutes and speed from Glob.rideStatistics each time the
 * RIDE_STATISTICS_UPDATE broadcast arrives. RideStatisticsModel is tied to the fragment's
 * lifecycle. Tapping clAlarm opens the ridingCourse mini-program page with the token and machine
 * number.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.databinding.FragmentMonitorStatisticsBinding
import com.norrerix.smartbike.mvp.model.RideStatisticsModel
import com.norrerix.smartbike.uniMP.UniMpManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class MonitorStatisticsFragment : BaseFragment() {

	/**
	 * SimpleDateFormat is lenient by default, so out-of-range fields are accepted and roll over
	 * instead of failing the parse.
	 */
	private val timeFormat = SimpleDateFormat("HH:mm:ss")
	private var _binding: FragmentMonitorStatisticsBinding? = null
	private val binding: FragmentMonitorStatisticsBinding
		get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?): View? {
		_binding = FragmentMonitorStatisticsBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		lifecycle.addObserver(RideStatisticsModel)
		binding.clAlarm.setOnClickListener {
			UniMpManager.open("pages/ridingCourse/ridingCourse",
				mapOf("token" to Glob.token, "machineNo" to Glob.curMachineNo))
		}
	}

	@Receive("RIDE_STATISTICS_UPDATE")
	@Throws(ParseException::class)
	fun onRideStatisticsUpdate() {
		val last = Glob.rideStatistics
		// With no statistics, distance and speed show the null_value string, while the time text
		// is set to null and shows empty.
		binding.tvDistance.text = last?.displayMile ?: getString(R.string.null_value)
		binding.tvTime.text =  last?.let { getDisplayRideTime(it.rideTime) }
		binding.tvSpeed.text = last?.displaySpeed ?: getString(R.string.null_value)
	}

	@Throws(ParseException::class)
	private fun getDisplayRideTime(rideTime: String?): String {
		// Returns whole minutes as plain digits, so "00:05:00" becomes "5"; text that doesn't
		// match HH:mm:ss throws a ParseException out of the broadcast handler.
		return time2Minutes(rideTime).toString()
	}

	@Throws(ParseException::class)
	private fun time2Minutes(time: String?): Int {
		// A missing ride time counts as zero minutes.
		if (time == null) return 0
		val date = timeFormat.parse(time)
		// Any nonzero seconds round up by one minute. For example, "01:23:45" gives 60 + 23 + 1 =
		// 84, and "00:05:00" gives 5.
		// Hours of 24 or more roll into later days, which are counted back in as whole days.
		val days = (Date.UTC(date.year, date.month, date.date, 0, 0, 0) / 86400000L).toInt()
		return days * 1440 + date.hours * 60 + date.minutes + Math.min(date.seconds, 1)
	}

}
