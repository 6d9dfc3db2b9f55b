/*
 * Shows the alarm currently held in Glob.alarmMsg. It fills the card when the view is created and
 * again whenever an ALARM_MSG_UPDATE event reaches the @Receive method. Tapping the card opens
 * AlarmActivity with that same message. If no message is held, the views are left unchanged.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.AlarmActivity
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.databinding.FragmentAlarmBinding
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.utils.TimeFormatUtil
import java.util.Date

class AlarmFragment : BaseFragment() {

    companion object {
        fun newInstance(): AlarmFragment {
            val fragment = AlarmFragment()
            return fragment
        }
    }

    private var _binding: FragmentAlarmBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAlarmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onAlarmMsgUpdate()
        binding.clAlarm.setOnClickListener {
            // Reads the global message at tap time, so the latest alarm is opened; a tap does
            // nothing while it is null.
            val alarmMsg = Glob.alarmMsg ?: return@setOnClickListener
            AlarmActivity.start(view.context, alarmMsg)
        }
    }

    @Receive(value = ["ALARM_MSG_UPDATE"])
    fun onAlarmMsgUpdate() {
        val alarmMsg = Glob.alarmMsg ?: return
        // A missing createTimeST sets the text to null, clearing the previous time.
        binding.tvLocationTime.text = alarmMsg.createTimeST?.let { TimeFormatUtil.formatDateTime(Date(it)) }
        binding.tvAddress.text = getString(R.string.alarm_address, alarmMsg.address)
        // Shows the bound name for the machine number instead of the raw number.
        binding.tvMachine.text = BindInfoModel.getBindName(alarmMsg.machineNo)
        binding.tvDesc.text = alarmMsg.message
        binding.ivAlarm.setImageResource(getAlarmIcon(alarmMsg.type))
    }

    private fun getAlarmIcon(type: Int): Int {
        // Maps alarm type codes to icons. Types 1 and 21 share the shock icon. Any code not
        // listed, such as 2, falls to the wheeling icon.
        return when (type) {
            0 -> R.drawable.icon_alarm_low_power
            1, 21 -> R.drawable.icon_alarm_shock
            3 -> R.drawable.icon_alarm_geo
            5 -> R.drawable.icon_alarm_power_off
            105 -> R.drawable.icon_handlebar_error
            104 -> R.drawable.icon_ctrl_error
            101 -> R.drawable.icon_brake_error
            102 -> R.drawable.icon_cruise_error
            100 -> R.drawable.icon_motor_error
            else -> R.drawable.icon_alarm_wheeling
        }
    }

}
