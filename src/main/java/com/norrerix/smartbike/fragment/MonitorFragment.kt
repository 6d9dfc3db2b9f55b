/*
 * Builds the main monitoring screen as a vertical RecyclerView of card layouts, where each item is
 * a layout resource id picked by getFragments. The list is rebuilt in updateFragments whenever an
 * event-bus notification or local state (SIM expiry notice, alarm read flag, UI settings, vehicle
 * state) may change which cards are shown. The new list is diffed against the old one so only
 * changed rows animate. The alarm card can be swiped away, which marks the current alarm message
 * read and removes the card. When the log button is visible, BLE debug output is collected in
 * memory and saved on click.
 */
package com.norrerix.smartbike.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DisRecyclerLinearLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.LayoutAdapter
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.custom.BaseItemTouchHelperCallback
import com.norrerix.smartbike.databinding.FragmentMonitorBinding
import com.norrerix.smartbike.mvp.model.ADModel
import com.norrerix.smartbike.mvp.model.AlarmMsgModel
import com.norrerix.smartbike.mvp.model.MachineStatusModel
import com.norrerix.smartbike.mvp.model.MessageModel
import com.norrerix.smartbike.mvp.model.SimPackageModel
import com.norrerix.smartbike.mvp.model.UIModel
import com.norrerix.smartbike.mvp.model.UserSettingsModel
import com.norrerix.smartbike.utils.DefaultDiffCallback
import com.norrerix.smartbike.utils.SaveLogTask
import com.norrerix.tbitblesdk.Bike.TbitBle

import io.reactivex.rxkotlin.subscribeBy

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class MonitorFragment : BaseFragment() {

    private var _binding: FragmentMonitorBinding? = null

    /**
     * Throws if read outside the window between onCreateView and onDestroyView, where _binding is
     * null.
     */
    private val binding: FragmentMonitorBinding
        get() = _binding!!

    private var adapter: LayoutAdapter? = null
    private var isShowSimExpireNotice = false
    /**
     * Built during construction, when isShowSimExpireNotice is still false, so the expiry card
     * never appears in the first list.
     */
    private var fragments: List<Int> = getFragments()

    /**
     * Compared against row positions in the swipe callback so only the alarm card can be swiped.
     */
    private val alarmMapFragment = R.layout.item_fragment_monitor_alarm

    /**
     * Holds newest entries first; it is replaced, not cleared, after each save.
     */
    private var bleLogStringBuilder = StringBuilder()
    private val dateFormat: DateFormat = SimpleDateFormat("HH:mm:ss.SSS")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(MachineStatusModel)
        lifecycle.addObserver(AlarmMsgModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMonitorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The debug listener is only installed when the button is visible, so it is removed under
        // the same condition before the binding is dropped.
        if (binding.btnBleLog.isVisible) TbitBle.setDebugListener(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the adapter exists, so updateFragments only refreshes the fragments list
        // here; the adapter then starts from that list.
        onAlarmMsgUpdate()
        adapter = LayoutAdapter(view.context).apply {
            source = fragments
        }

        binding.rcvItem.apply {
            layoutManager = DisRecyclerLinearLayoutManager(view.context)
            adapter = this@MonitorFragment.adapter
        }

        val callback = getItemTouchCallback()
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.rcvItem)

        // Shows the tip stub once, then raises the stored version so later views skip it.
        if (Glob.readGuideVersion < 1) {
            binding.viewStubTip.inflate()
            Glob.readGuideVersion = 1
        }

        getSimExpireNotice()

        //监听日志
        if (binding.btnBleLog.isVisible) {
            // Each insert goes at index 0, so the pieces are added in reverse: a message "m" at
            // 10:00:00.000 yields "10:00:00.000\nm\n\n" ahead of all older text.
            TbitBle.setDebugListener {
                bleLogStringBuilder
                    .insert(0, "\n\n")
                    .insert(0, it)
                    .insert(0, "\n")
                    .insert(0, dateFormat.format(Date()))
            }
        }

        binding.btnBleLog.setOnClickListener {
            // The current text is passed to the task before the builder is swapped, so later log
            // lines go to a fresh buffer.
            SaveLogTask(bleLogStringBuilder.toString(), null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            bleLogStringBuilder = StringBuilder()
            activity?.let {
                Toast.makeText(it,"保存成功", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Starts the alarm timer only when the page is both user-visible and not hidden; any other
        // case stops it.
        if (isVisibleToUser && !isHidden) {
            MessageModel.getMessageCount()
            Apollo.emit("ALARM_TIMER_START")
            // Errors are swallowed by an empty handler.
            ADModel.getAdvertSource()
                .subscribeBy(onError = {
                })
        } else {
            Apollo.emit("ALARM_TIMER_STOP")
        }
    }

    override fun onResume() {
        super.onResume()
        MessageModel.getMessageCount()
    }

    private fun getItemTouchCallback() = BaseItemTouchHelperCallback().apply {
        swipeEnabled = BaseItemTouchHelperCallback.ENABLE
        isLeftMoveEnabled =
            { _, viewHolder -> fragments.getOrNull(viewHolder.adapterPosition) == alarmMapFragment }
        isRightMoveEnabled = isLeftMoveEnabled
        onSwipedListener = { _, _ -> notifyAlarmMsgRead() }
    }

    private fun notifyAlarmMsgRead() {
        // Setting isRead makes isShowAlarmMsg false, so the refresh below drops the alarm card;
        // nothing happens when there is no alarm message.
        Glob.alarmMsg?.apply {
            isRead = true
            onAlarmMsgUpdate()
            Apollo.emit("READ_ALARM_MSG", this)
        }
    }

    @Receive("CURRENT_MACHINE_NO_CHANGE")
    fun getSimExpireNotice() {
        // With no current machine number the expiry flag keeps its last value.
        if (Glob.curMachineNo != null) {
            SimPackageModel
                .getSimExpireNotice(Glob.curMachineNo)
                .subscribeBy(onNext = {
                    Apollo.emit("SIM_EXPIRE_NOTICE_UPDATE")
                    val isShow = it.isNotEmpty()
                    if (isShow != isShowSimExpireNotice) {
                        isShowSimExpireNotice = isShow
                        updateFragments()
                    }
                })
        }
    }

    @Receive("ALARM_MSG_UPDATE")
    fun onAlarmMsgUpdate() {
        MessageModel.getMessageCount()
        updateFragments()
    }

    @Receive("UI_SETTING_UPDATE")
    fun onUISettingUpdate() {
        updateFragments()
    }

    @Receive("VEHICLE_STATE_UPDATE")
    fun onVehicleStateUpdate() {
        if (Glob.vehicleState != null) {
            updateFragments()
        }
    }

    /**
     * The source must be set to the new list before dispatching the diff, so the adapter's item
     * count matches the updates it receives.
     */
    private fun updateFragments() {
        val oldFragments = fragments
        val newFragments = getFragments()
        fragments = newFragments
        adapter?.apply {
            source = newFragments
            val result =
                DiffUtil.calculateDiff(DefaultDiffCallback(oldFragments, newFragments))
            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * Order here is display order; each takeIf gives null when its condition fails and
     * listOfNotNull drops it, so with every condition false the list is head then ctrl.
     */
    private fun getFragments() = listOfNotNull(
        R.layout.item_fragment_monitor_head,
        R.layout.item_fragment_monitor_expire_notice.takeIf { isShowSimExpireNotice },
        R.layout.item_fragment_monitor_ctrl,
        R.layout.item_fragment_mg_ad.takeIf { UIModel.isShowAdvert() },
        R.layout.item_fragment_monitor_alarm.takeIf { isShowAlarmMsg() },
        R.layout.item_fragment_monitor_map.takeIf { UIModel.isShowLocationCard() },
        R.layout.item_fragment_monitor_dashboard.takeIf { UIModel.isShowDashboardCard() },
        R.layout.item_fragment_monitor_statistics.takeIf { UIModel.isShowRideStatisticCard() },
        R.layout.item_fragment_monitor_geo.takeIf { UIModel.isShowGeoCard() },
        R.layout.item_fragment_monitor_bms.takeIf { UIModel.isShowBmsCard() },
        R.layout.item_fragment_monitor_history.takeIf { UIModel.isShowHistoryCard() },
        R.layout.item_fragment_monitor_leaderboard.takeIf { isShowLeaderBoard() }
    )

    /**
     * Shown only while an alarm message exists and is unread.
     */
    private fun isShowAlarmMsg(): Boolean {
        val alarmMsg = Glob.alarmMsg
        return alarmMsg != null && !alarmMsg.isRead
    }

    /**
     * Requires a non-empty current machine number as well as the user setting.
     */
    private fun isShowLeaderBoard() =
        !Glob.curMachineNo.isNullOrEmpty() &&
                UserSettingsModel.showLeaderBoard

    companion object {
        fun newInstance() = MonitorFragment()
    }

}
