/*
 * Shows the vehicle's control buttons in a horizontally scrolling row and sends their commands
 * through the child CtrlFragment, gating Bluetooth actions behind the child BleCheckFragment. A
 * click runs checkBlePermission, then calls CtrlFragment, whose success callbacks set the buttons'
 * checked states and emit a timer-restart event. Apollo events marked with @Receive refresh button
 * visibility, lock, headlight, start and bond states from Glob and the models. onViewCreated sets
 * visibility first, so that the width pass and seek bar see the final set of buttons.
 */
package com.norrerix.smartbike.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.graphics.drawable.LevelListDrawable

import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.databinding.FragmentMonitorCtrlBinding
import com.norrerix.smartbike.dialog.SelectNoSenseTypeDialogFragment
import com.norrerix.smartbike.mvp.model.BleModel
import com.norrerix.smartbike.mvp.model.CacheModel
import com.norrerix.smartbike.mvp.model.FunSettingModel

import org.jetbrains.anko.alert
import org.jetbrains.anko.childrenSequence

class MonitorCtrlFragment : BaseFragment() {

    private var _binding: FragmentMonitorCtrlBinding? = null
    /**
     * The !! throws if binding is used before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the child fragment is looked up on first use, after the layout has been inflated;
     * the cast throws if that id is absent or holds another type.
     */
    private val bleCheckFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_ble_check) as BleCheckFragment
    }

    private val ctrlFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_ctrl) as CtrlFragment
    }

    /**
     * One dialog instance is created with the fragment and reused for every bond request.
     */
    private val selectNoSenseTypeDialog = SelectNoSenseTypeDialogFragment()

    /**
     * Keys are function codes. Each button shows only if its code is enabled in FunSettingModel
     * and is listed in Glob.funCodes.
     */
    private val funBtnList get() = mapOf(
        "FINDCAR_COMMAND" to binding.tvFindBike,
        "LAUNCH_COMMAND" to binding.tvStartUp,
        "LOCK_COMMAND" to binding.tvLock,
        "UNLOCK_COMMAND" to binding.tvUnlock,
        "LOCK_UNLOCK_COMMAND" to binding.tvToggleLock,
        "LIGHT_COMMAND" to binding.tvHeadlight,
        "SADDLELOCK" to binding.tvSaddleLock,
        "INDUCTION" to binding.tvAutoLock,
        "NOINDUCTIVE_COMMAND" to binding.tvBond
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMonitorCtrlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Visibility is decided before widths and listeners are set up, so the seek bar rule in
        // updateFunBtn applies from the first frame.
        updateFunBtn()
        resetItemWidth()
        bindSeekBar2ScrollView()
        initUI()
        initListener()
    }

    // Each button takes a quarter of the scroll view's width
    private fun resetItemWidth() {
        (binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Example: a 1080 px wide scroll view gives 270 px per button, so four visible
                // buttons fill the row and a fifth overflows.
                val itemWidth = binding.scrollView.width / 4
                val contentLayout = binding.scrollView.getChildAt(0)
                contentLayout.childrenSequence().forEach {
                    it!!.layoutParams.width = itemWidth
                    it.requestLayout()
                }
                // Removed after the first pass, so widths are set once. It also keeps
                // requestLayout from firing this listener again.
                binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }))
    }

    @Receive("VEHICLE_STATE_UPDATE", "FUN_SETTING_UPDATE")
    fun updateFunBtn() {
        val funCodes = Glob.funCodes
        funBtnList.forEach { (funCode, btn) ->
            val isVisible = FunSettingModel.isFunEnable(funCode) && funCode in funCodes
            btn.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        // The seek bar appears only when the row overflows, for example with 5 visible buttons but
        // not with 4.
        binding.seekBar.visibility =
            if (funBtnList.values.count { it.visibility == View.VISIBLE } > 4) View.VISIBLE else View.GONE
    }

    // Mirrors the horizontal scroll position on the seek bar (0..10000)
    private fun bindSeekBar2ScrollView() {
        // Progress is the scroll offset divided by the scrollable range. Example: content 1350 px,
        // viewport 1080 px, x = 135 gives 0.5, which is progress 5000.
        binding.scrollView.setScrollViewListener { _, x, _, _, _ ->
            val proportion =
                x.toFloat() / (binding.scrollView.getChildAt(0).width - binding.scrollView.width)
            binding.seekBar.progress = (proportion * 10000).toInt()
        }
    }

    @Receive("LOGIN")
    fun onLogin() {
        // Before login initUI does nothing, so the buttons keep their layout defaults until this
        // event arrives.
        initUI()
    }

    private fun initUI() {
        if (Glob.isLogin) {
            updateUI()
        }
    }

    private fun updateUI() {
        // Auto-lock is re-applied last; a stored true goes through the Bluetooth check in
        // setAutoLock again.
        onVehicleStateUpdate()
        onBleBondStateUpdate()
        setAutoLock(Glob.autoLock)
    }

    private fun initListener() {
        binding.tvFindBike.setOnClickListener {
            checkBlePermission {
                ctrlFragment.findBike()
            }
        }
        binding.tvStartUp.setOnClickListener {
            checkBlePermission {
                ctrlFragment.startUp()
            }
        }
        binding.tvLock.setOnClickListener {
            checkBlePermission {
                ctrlFragment.lock()
            }
        }
        binding.tvUnlock.setOnClickListener {
            checkBlePermission {
                ctrlFragment.unlock()
            }
        }
        binding.tvToggleLock.setOnClickListener {
            checkBlePermission {
                onToggleLockClick()
            }
        }
        binding.tvSaddleLock.setOnClickListener {
            checkBlePermission {
                ctrlFragment.unlockSaddle()
            }
        }
        binding.tvHeadlight.setOnClickListener {
            checkBlePermission {
                onHeadlightClick()
            }
        }
        binding.tvBond.setOnClickListener {
            checkBlePermission {
                onToggleBondClick()
            }
        }
        binding.tvAutoLock.setOnClickListener {
            // The auto-lock button skips checkBlePermission because setAutoLock runs its own check
            // when enabling.
            setAutoLock(!isAutoLock())
        }

        // The type chosen in the dialog goes to bondSense, the same path as the default type 1.
        selectNoSenseTypeDialog.setOnNoSenseTypeClickListener(::bondSense)
        ctrlFragment.onStartUpSuccessListener = ::onStartUpSuccess
        ctrlFragment.onUnlockSuccessListener = ::onUnlockSuccess
        ctrlFragment.onLockSuccessListener = ::onLockSuccess
    }

    private fun checkBlePermission(action: () -> Unit) {
        // Android 12 added runtime Bluetooth permissions, so the check is needed only from API 31
        // up. The callback's argument is ignored here, unlike in setAutoLock.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bleCheckFragment.check {
                action()
            }
        } else {
            action()
        }
    }

    //点亮/灭灯
    private fun onHeadlightClick() {
        // Checked means the headlight is on, so a click sends the opposite command.
        if (binding.tvHeadlight.isChecked) {
            ctrlFragment.closeHeadlight()
        } else {
            ctrlFragment.openHeadlight()
        }
    }

    private fun onToggleLockClick() {
        // Checked means locked, matching onVehicleStateUpdate, so a click unlocks.
        if (binding.tvToggleLock.isChecked) {
            ctrlFragment.unlock()
        } else {
            ctrlFragment.lock()
        }
    }

    private fun onToggleBondClick() {
        // A nonzero no-sense type is already set, so the click asks for confirmation and only
        // removes the bond on OK.
        if (binding.tvBond.isChecked) {
            requireActivity().alert {
                title = getString(R.string.dialog_tip)
                message = getString(R.string.str_cancel_nosense_confirm_hint)
                positiveButton(R.string.ok) {
                    ctrlFragment.removeBond()
                }
                negativeButton(R.string.cancel) {}
            }.show()
        } else {
            // Devices that support vibration no-sense let the user pick a type; others bond with
            // type 1 directly.
            if (BleModel.isConnectedDeviceSupportVibNoSense()) {
                lifecycleDialogHelper.show(selectNoSenseTypeDialog)
            } else {
                bondSense(1)
            }
        }
    }

    private fun bondSense(noSenseType: Int){
        ctrlFragment.bond(noSenseType)
    }

    private fun onStartUpSuccess() {
        // A successful start also counts as unlocked, so Unlock is checked and Lock cleared.
        binding.tvStartUp.isChecked = true
        binding.tvLock.isChecked = false
        binding.tvUnlock.isChecked = true
        binding.tvToggleLock.isChecked = false
        binding.tvToggleLock.text = getString(R.string.unlock_bike)
        Apollo.emit("RESTART_MACHINE_STATUS_TIMER")
    }

    private fun onUnlockSuccess() {
        binding.tvStartUp.isChecked = false
        binding.tvLock.isChecked = false
        binding.tvUnlock.isChecked = true
        binding.tvToggleLock.isChecked = false
        binding.tvToggleLock.text = getString(R.string.unlock_bike)
        Apollo.emit("RESTART_MACHINE_STATUS_TIMER")
    }

    private fun onLockSuccess() {
        binding.tvStartUp.isChecked = false
        binding.tvLock.isChecked = true
        binding.tvUnlock.isChecked = false
        binding.tvToggleLock.isChecked = true
        binding.tvToggleLock.text = getString(R.string.lock_bike)
        Apollo.emit("RESTART_MACHINE_STATUS_TIMER")
    }

    @Receive("VEHICLE_STATE_UPDATE")
    fun onVehicleStateUpdate() {
        Log.d("dd","=======图标刷新")
        val vehicleState = Glob.vehicleState
        // With no vehicle state both Lock and Unlock end up unchecked: lock ?: false is false, and
        // !(null ?: true) is also false.
        binding.tvLock.isChecked = vehicleState?.lock ?: false
        binding.tvUnlock.isChecked = !(vehicleState?.lock ?: true)
        binding.tvHeadlight.isChecked = vehicleState?.headlight ?: false
        binding.tvToggleLock.isChecked = vehicleState?.lock ?: false
        binding.tvToggleLock.text =
            getString(if (binding.tvToggleLock.isChecked) R.string.lock_bike else R.string.unlock_bike)
        setStartUp(vehicleState?.start ?: false)
    }

    private fun setStartUp(isStartUp: Boolean) {
        binding.tvStartUp.isChecked = isStartUp
    }

    private fun isAutoLock(): Boolean {
        return binding.tvAutoLock.isChecked
    }

    private fun setAutoLock(isAutoLock: Boolean) {
        // Turning auto-lock off applies at once. Turning it on stores the Boolean the check passes
        // back, so a false result leaves it off.
        if (!isAutoLock) {
            realSetAutoLock(false)
        } else {
            bleCheckFragment.check {
                realSetAutoLock(it)
            }
        }
    }

    private fun realSetAutoLock(isAutoLock: Boolean) {
        binding.tvAutoLock.isChecked = isAutoLock
        // Stored in Glob so updateUI can restore it after login or view recreation.
        Glob.autoLock = isAutoLock
    }

    @Receive("BLE_BOND_STATE_CHANGE", "BIKE_STATE_CHANGE", "NO_SENSE_TYPE_CHANGE", "CURRENT_MACHINE_NO_CHANGE")
    fun onBleBondStateUpdate() {
        val noSenseType = getNoSenseType()
        (binding.tvBond.compoundDrawables[1] as LevelListDrawable).level = noSenseType
        // Type 0 means not bonded, so only a nonzero type shows the button as checked.
        binding.tvBond.isChecked = noSenseType != 0
    }

    private fun getNoSenseType(): Int {
        // With no current machine number the type is 0, which shows the unbonded state.
        return Glob.curMachineNo?.run {
            CacheModel.getNoSenseType(this)
        } ?: 0
    }

    companion object {
        fun newInstance(): MonitorCtrlFragment {
            return MonitorCtrlFragment()
        }
    }
}
