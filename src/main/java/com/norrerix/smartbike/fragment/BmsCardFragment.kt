/*
 * Shows battery readings from Glob.vehicleState in a card view, and a tap opens the BMS detail
 * mini-program page with the token and machine number. onVehicleStateChange reads the values fresh
 * each time it runs: once after the view is created, and whenever it is invoked as the
 * VEHICLE_STATE_UPDATE receiver.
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
import com.norrerix.smartbike.bean.BmsInfo
import com.norrerix.smartbike.databinding.FragmentBmsCardBinding
import com.norrerix.smartbike.uniMP.UniMpManager

class BmsCardFragment : BaseFragment() {
    private var _binding: FragmentBmsCardBinding? = null

    /**
     * Read through on every access, so it always reflects the current global vehicle state and may
     * be null.
     */
    private val bmsInfo: BmsInfo?
        get() = Glob.vehicleState?.bmsInfo

    /**
     * Valid only between onCreateView and onDestroyView; outside that span the non-null assertion
     * throws.
     */
    private val binding: FragmentBmsCardBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBmsCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener {
            UniMpManager.open(
                "pages/BMSdataDetail/BMSdataDetail",
                mapOf<String, Any?>("token" to Glob.token, "machineNo" to Glob.curMachineNo)
            )
        }
        onVehicleStateChange()
    }

    /**
     * Each text falls back to the null_value string when there is no bmsInfo. Raw values are
     * scaled as follows: soc 856 gives "85.6%", overallEI 1234 gives "12.3A", overallEU 4820 gives
     * "48.2V", and the power is 1234×4820/10000 = 594.788, shown as "594.8W".
     */
    @Receive("VEHICLE_STATE_UPDATE")
    fun onVehicleStateChange() {
        binding.textSoc.text =
            bmsInfo?.run { "%.1f%%".format(soc / 10f) } ?: getString(R.string.null_value)
        binding.textCurrent.text =
            bmsInfo?.run { "%.1fA".format(overallEI / 100f) } ?: getString(R.string.null_value)
        binding.textVoltage.text =
            bmsInfo?.run { "%.1fV".format(overallEU / 100f) } ?: getString(R.string.null_value)
        binding.textPower.text =
            bmsInfo?.run { "%.1fW".format(overallEI * overallEU / 10000f) }
                ?: getString(R.string.null_value)
    }
}
