/*
 * Shows live voltage, speed and gear as progress bars with text, and opens either the full
 * dashboard or its settings screen. RealTimeStatusModel is attached to this fragment's lifecycle.
 * Updates arrive as a "REAL_TIME_STATUS_UPDATE" event, whose handler reads the shared
 * Glob.realTimeStatus rather than a parameter. When no status exists, the bars show 0 and the
 * texts show the null-value string. Gear codes 254 and 255 are mapped separately for the bar and
 * for the text.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.DashboardActivity
import com.norrerix.smartbike.activity.DashboardSettingsActivity
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.RealTimeStatus
import com.norrerix.smartbike.databinding.FragmentMonitorDashboardBinding
import com.norrerix.smartbike.mvp.model.RealTimeStatusModel

import org.jetbrains.anko.startActivity

class MonitorDashboardFragment : BaseFragment() {


    private var _binding: FragmentMonitorDashboardBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMonitorDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the RealTimeStatusModel singleton as an observer of this fragment's lifecycle.
        lifecycle.addObserver(RealTimeStatusModel)
        binding.llSettingDashboard.setOnClickListener {
            onSettingDashboardClick()
        }
        // A tap on the dashboard area opens DashboardActivity with no extras.
        binding.clDashboard.setOnClickListener {
            requireActivity().startActivity<DashboardActivity>()
        }
    }

    /**
     * Reads binding, so this throws if the event is delivered after onDestroyView.
     */
    @Receive("REAL_TIME_STATUS_UPDATE")
    fun onRealTimeStatusUpdate() {
        val realTimeStatus = Glob.realTimeStatus
        // toInt truncates for the bars: a fractional voltage such as 12.8 gives progress 12, while
        // the text below shows 12.8.
        binding.progressVoltage.progress = realTimeStatus?.voltage?.toInt() ?: 0
        binding.progressSpeed.progress = realTimeStatus?.speed?.toInt() ?: 0
        binding.progressGear.progress = getRearLevel(realTimeStatus) ?: 0

        binding.tvVoltage.text = realTimeStatus?.voltage?.toString() ?: getString(R.string.null_value)
        // Speed text is truncated like its bar, so 15.9 shows as "15".
        binding.tvSpeed.text = realTimeStatus?.speed?.toInt()?.toString() ?: getString(R.string.null_value)
        binding.tvGear.text = getRear(realTimeStatus)
    }

    // 档位转化条目编号
    private fun getRearLevel(realTimeStatus: RealTimeStatus?): Int? {
        // Code 254 puts the bar at 0, and every other value, 255 included, passes through
        // unchanged; null stays null, and the caller turns it into 0.
        return when (realTimeStatus?.gear) {
            254 -> 0
            else -> realTimeStatus?.gear
        }
    }

    // 获取档位返回显示
    private fun getRear(realTimeStatus: RealTimeStatus?): String {
        // Code 254 shows "P" and 255 shows "D", a missing status or gear shows the null
        // placeholder, and any other gear shows its number, so 3 becomes "3".
        return when (realTimeStatus?.gear) {
            254 -> "P"
            255 -> "D"
            null -> getString(R.string.null_value)
            else -> "${realTimeStatus?.gear}"
        }
    }

    private fun onSettingDashboardClick() {
        // With no current machine the tap is ignored; otherwise the machine number goes to the
        // settings screen as EXTRA_MACHINE_NO.
        val curMachineNo = Glob.curMachineNo ?: return
        requireActivity().startActivity<DashboardSettingsActivity>("EXTRA_MACHINE_NO" to curMachineNo)
    }

}
