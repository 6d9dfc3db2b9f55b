/*
 * Shows a find-bike screen that estimates the distance to the current vehicle from RSSI readings,
 * pulses a view while reading, and sends a bell command through the presenter. The presenter
 * observes the lifecycle. onStart starts RSSI reading and the pulse, onStop halts both, and
 * onDestroy cancels the pulse. The presenter answers through the contract callbacks, which update
 * the distance text, dismiss the loading dialog and show toasts. Methods marked with Receive
 * refresh the bell button and the title when their named events arrive.
 */
package com.norrerix.smartbike.activity

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.databinding.ActivityFindBikeBinding
import com.norrerix.smartbike.fragment.BleCheckFragment
import com.norrerix.smartbike.mvp.contract.FindBikeContract
import com.norrerix.smartbike.mvp.model.FunSettingModel
import com.norrerix.smartbike.mvp.presenter.FindBikePresenter
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.roundToInt

class FindBikeActivity : BaseActivity(), FindBikeContract.View {
    private lateinit var binding: ActivityFindBikeBinding
    /**
     * Built when the activity is constructed; it starts receiving lifecycle events only after
     * addObserver in onCreate.
     */
    private val presenter = FindBikePresenter(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFindBikeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.toolbarTitle.text = createTitle()
        binding.layoutToolbar.toolbar.apply {
            setNavigationIcon(R.drawable.icon_back)
            setNavigationOnClickListener { finish() }
        }
        lifecycle.addObserver(presenter)
        // Sets the button's initial visibility, since the Receive events only cover later changes.
        updateFunBtn()
        binding.buttonFindBike.setOnClickListener { findBike() }
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_ble_check)
        if (fragment is BleCheckFragment) {
            fragment.check {

            }
        }
    }

    override fun onStart() {
        super.onStart()
        startReadRssi()
    }

    override fun onStop() {
        super.onStop()
        stopReadRssi()
    }

    override fun onDestroy() {
        super.onDestroy()
        scaleAnimator.cancelAnimate()
    }

    private fun startReadRssi() {
        presenter.startReadRssi()
        scaleAnimator.startAnimate()
    }

    private fun stopReadRssi() {
        presenter.stopReadRssi()
        scaleAnimator.stopAnimate()
    }

    @Receive(
        "VEHICLE_STATE_UPDATE",
        "FUN_SETTING_UPDATE"
    )
    fun updateFunBtn() {
        val funCodes = Glob.funCodes
        // Both the model setting and membership in Glob.funCodes are required; otherwise the
        // button is GONE.
        val supportFun = FunSettingModel.isFunEnable("BEL_COMMAND") && funCodes.contains("BEL_COMMAND")
        binding.buttonFindBike.visibility = if (supportFun) View.VISIBLE else View.GONE
    }

    @Receive("CURRENT_MACHINE_NO_CHANGE")
    fun onMachineNOChange() {
        binding.layoutToolbar.toolbarTitle.text = createTitle()
    }

    private fun createTitle(): String {
        val curMachineNo = Glob.curMachineNo
        // With no current machine number the title is just the find_bike string; otherwise the
        // number is appended after a space.
        return if(curMachineNo == null) getString(R.string.find_bike) else "${getString(R.string.find_bike)} $curMachineNo"
    }

    // Created lazily because it touches binding, which is only set in onCreate
    private val scaleAnimator by lazy { ScaleAnimator() }

    override fun onReadRssiSuccess(rssi: Int) {
        binding.textDistance.text = "${calcDistByRSSI(rssi).roundToInt()}m"
    }

    /**
     * Uses 59 as the reference value and an exponent factor of 2. For rssi -70, power = (70-59)/20
     * = 0.55 and 10^0.55 ≈ 3.55, shown as "4m". For -59 the result is 1, and for -39 it is 0.1,
     * shown as "0m".
     */
    private fun calcDistByRSSI(rssi: Int): Double {
        val absrssi = rssi.absoluteValue
        val power = (absrssi - 59).toDouble() / (10 * 2.0)//rssi/(10*n)
        return 10.0.pow(power)//10是底数,power是幂
    }

    override fun onReadRssiFailed() {
        binding.textDistance.text = "--m"
    }

    private fun findBike() {
        // A null machine number becomes empty, so check rejects it with a toast and no command is
        // sent.
        val machineNO = Glob.curMachineNo ?: ""
        if (!check(machineNO)) return
        loadingDialogHelper?.show()
        presenter.findBike(machineNO)
    }

    private fun check(machineNO: String): Boolean {
        val inValid = machineNO.isEmpty()
        if (inValid) {
            Toast.makeText(this, R.string.has_not_bike, Toast.LENGTH_SHORT).show()
        }
        return !inValid
    }

    override fun onFindBikeStateChange(preState: Int, newState: Int) {
        val commandName = getString(R.string.bell)
        onCommandStateChange(commandName, preState, newState)
    }

    private fun onCommandStateChange(commandName: String, preState: Int, newState: Int) {
        // The loading dialog is dismissed only when preState is 0. newState 1 shows send_success
        // and every other value shows op_success.
        if(preState ==0) {
            loadingDialogHelper?.dismiss()
        }
        val tip =  if(newState == 1) getString(R.string.send_success, commandName) else getString(R.string.op_success, commandName)
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show()
    }

    override fun onFindBikeFailed(desc: String) {
        val message = getString(R.string.op_failed_with_reason, getString(R.string.bell), desc)
        showErrMsg(message)
    }

    /**
     * Also used by onFindBikeFailed, so any failure closes the loading dialog before the toast.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * Drives a repeating pulse: the view scales to 2x, then back to 1x, and the final end action
     * restarts the cycle while enable is true. stopAnimate only clears the flag, so the running
     * cycle finishes. cancelAnimate also cancels the view's animator.
     */
    inner class ScaleAnimator: Animator.AnimatorListener {
        private var enable = false
        private var isAnimateStarted = false

        init {
            // Registers this listener on the view's property animator, so the start, end and
            // cancel callbacks keep isAnimateStarted current.
            binding.viewAnimate.animate().setListener(this)
        }

        fun startAnimate() {
            enable = true
            onceAnimate { if (enable) startAnimate() }
        }

        fun stopAnimate() {
            enable = false
        }

        fun cancelAnimate() {
            enable = false
            binding.viewAnimate.animate().cancel()
        }

        private fun onceAnimate(endAction: () -> Unit) {
            // Skips a new cycle when disabled or when an animation is still running, which
            // prevents overlapping cycles.
            if(!enable || isAnimateStarted) return
            zoomInAnimate { zoomOutAnimate(endAction) }
        }

        private fun zoomInAnimate(endAction: () -> Unit) {
            // Cancels any pending scale before the new target is set, so the end actions do not
            // stack up.
            binding.viewAnimate.animate().cancel()
            binding.viewAnimate.animate().scaleX(2f).scaleY(2f).withEndAction { endAction() }
                .start()
        }


        fun zoomOutAnimate(endAction: () -> Unit) {
            binding.viewAnimate.animate().cancel()
            binding.viewAnimate.animate()
                .scaleX(1f)
                .scaleY(1f)
                .withEndAction { endAction() }
                .start()
        }

        override fun onAnimationStart(animation: Animator) {
            isAnimateStarted = true
        }

        override fun onAnimationEnd(animation: Animator) {
            isAnimateStarted = false
        }

        override fun onAnimationCancel(animation: Animator) {
            isAnimateStarted = false
        }

        override fun onAnimationRepeat(animation: Animator) {
        }


    }
}
