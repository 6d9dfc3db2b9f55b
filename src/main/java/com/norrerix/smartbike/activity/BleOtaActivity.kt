/*
 * Checks a bike's firmware, lets the user start an over-the-air update and shows its progress,
 * with the presenter doing the work and calling back into this view. onCreate starts a firmware
 * check, and the result either shows the latest-version text or an update button. That button
 * opens a tip dialog, then goes through enterOtaMode, onEnterOtaModeComplete and ota, which starts
 * progress polling. The success and failure callbacks stop polling and reset the UI. A disabled
 * update button serves as the shared "update running" flag that onBackPressed checks.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.OtaProgressAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.OtaInfo
import com.norrerix.smartbike.bean.OtaProgress
import com.norrerix.smartbike.databinding.ActivityOtaBinding
import com.norrerix.smartbike.dialog.OtaUpdateTipDialogFragment
import com.norrerix.smartbike.mvp.contract.BleOtaContract
import com.norrerix.smartbike.mvp.presenter.BleOtaPresenter
import com.norrerix.smartbike.utils.Timer
import java.util.concurrent.TimeUnit

class BleOtaActivity : BaseActivity(), BleOtaContract.View {

    private lateinit var binding: ActivityOtaBinding
    /**
     * Built with this activity as its view; onCreate also registers it as a lifecycle observer.
     */
    private val presenter = BleOtaPresenter(this)
    private val adapter = OtaProgressAdapter()
    /**
     * Read once when the activity is constructed, falling back to an empty string when
     * Glob.curMachineNo is null, and passed unchanged to every presenter call.
     */
    private val machineNo = Glob.curMachineNo ?: ""
    /**
     * Becomes true only in onFirmwareUpdateCheckFailed, so tapping textLog retries only after a
     * failure, and only once per failure.
     */
    private var canClickCheckUpdate = false
    /**
     * Calls getOtaProgress on the timer's schedule; its enable flag is set true only in onOtaStart
     * and false in onCreate and onOtaStop.
     */
    private val getProgressTimer =
        Timer(1, 5, TimeUnit.SECONDS) {
            getOtaProgress()
        }
    /**
     * onDestroy clears every callback and message pending on this handler.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.toolbarTitle.text = getString(R.string.ota_title)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Both observers follow the activity lifecycle, so the presenter and timer need no manual
        // start or stop here.
        lifecycle.addObserver(presenter)
        lifecycle.addObserver(getProgressTimer)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Keeps polling off until an update actually starts.
        getProgressTimer.enable = false
        firmwareUpdateCheck()
        binding.textLog.setOnClickListener {
            if (canClickCheckUpdate) {
                // Cleared before the request so repeated taps cannot start overlapping checks.
                canClickCheckUpdate = false
                binding.textLog.text = getString(R.string.getting_firmware_version)
                firmwareUpdateCheck()
            }
        }
    }

    override fun onDestroy() {
        // Pending handler work is dropped before teardown so none of it runs on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun firmwareUpdateCheck() {
        presenter.firmwareUpdateCheck(machineNo)
    }

    override fun onGetFirmwareVersionSuccess(firmwareVersion: String) {
    }

    override fun onFirmwareUpdateCheckSuccess(otaInfo: OtaInfo) {
        if (otaInfo.hasNewFirmware) {
            onHasNewVersion(otaInfo)
        } else {
            onLastVersion()
        }
    }

    override fun onFirmwareUpdateCheckFailed(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // Turns textLog into a retry prompt that the onCreate click listener acts on.
        binding.textLog.text = getString(R.string.str_click_reget_version)
        binding.textLog.visibility = View.VISIBLE
        canClickCheckUpdate = true
    }

    private fun onHasNewVersion(otaInfo: OtaInfo) {
        binding.textLog.visibility = View.INVISIBLE
        binding.textVersion.text = otaInfo.firmwareVersion
        binding.llVersion.visibility = View.VISIBLE
        binding.textFoundNewVersion.visibility = View.VISIBLE
        binding.buttonUpdate.visibility = View.VISIBLE
        // The listener is replaced on each report, so the dialog always uses the most recent
        // otaInfo.
        binding.buttonUpdate.setOnClickListener {
            showOtaTipDialog(otaInfo)
        }
        // A single progress fetch fills the list even though the polling timer is still disabled
        // at this point.
        getOtaProgress()
    }

    private fun showOtaTipDialog(otaInfo: OtaInfo){
        OtaUpdateTipDialogFragment().also {
            it.onUpdateClickListener = {
                enterOtaMode(otaInfo)
            }
        }.also { lifecycleDialogHelper.show(it) }
    }

    /**
     * 是最新版本
     */
    private fun onLastVersion() {
        // Also used after a successful update, where it hides the update controls and calls
        // onOtaStop, which re-enables the button.
        binding.textLog.text = getString(R.string.currently_the_latest_version)
        binding.textLog.visibility = View.VISIBLE
        binding.llVersion.visibility = View.INVISIBLE
        binding.textFoundNewVersion.visibility = View.INVISIBLE
        binding.buttonUpdate.visibility = View.INVISIBLE
        onOtaStop()
    }


    /**
     * 进入OTA模式
     */
    private fun enterOtaMode(otaInfo: OtaInfo) {
        // From here until onOtaStop, the disabled button makes onBackPressed ask before leaving.
        binding.buttonUpdate.isEnabled = false
        binding.buttonUpdate.text = getString(R.string.updating)
        binding.textLog.visibility = View.VISIBLE
        binding.textLog.text = getString(R.string.str_enter_ota_mode_tips)
        presenter.enterOtaModeSubscribe(machineNo, otaInfo)
    }

    override fun onEnterOtaModeComplete(otaInfo: OtaInfo) {
        ota(otaInfo)
    }

    private fun onOtaStart() {
        binding.textLog.visibility = View.INVISIBLE
        binding.buttonUpdate.isEnabled = false
        binding.buttonUpdate.text = getString(R.string.updating)
        binding.recyclerView.visibility = View.VISIBLE
        // keepScreenOn stays in effect while the title view is shown, so the screen does not sleep
        // during the update.
        binding.layoutToolbar.toolbarTitle.keepScreenOn = true
        getProgressTimer.enable = true
    }

    private fun onOtaStop() {
        binding.buttonUpdate.isEnabled = true
        binding.buttonUpdate.text = getString(R.string.update_now)
        binding.recyclerView.visibility = View.INVISIBLE
        binding.layoutToolbar.toolbarTitle.keepScreenOn = false
        getProgressTimer.enable = false
    }

    private fun getOtaProgress() {
        presenter.getOtaProgress(machineNo)
    }

    override fun onGetOtaProgress(otaProgresses: List<OtaProgress>) {
        adapter.source = otaProgresses
        adapter.notifyDataSetChanged()
    }

    private fun ota(otaInfo: OtaInfo) {
        onOtaStart()
        // onOtaStart runs first, so the button is already disabled and polling is on before the
        // presenter begins.
        presenter.ota(machineNo, otaInfo)
    }

    override fun onOtaProgressChange(otaInfo: OtaInfo, progress: Int) {
        // Only progress below 100 is uploaded here, so 99 is sent and 100 is not; onOtaSuccess
        // uploads 100 once.
        if (progress >= 100) {
            return
        }
        presenter.uploadOtaProgress(machineNo, otaInfo.updateCode.toString(), progress)
    }

    override fun onOtaSuccess(otaInfo: OtaInfo) {
        // updateCode is sent as a string, matching onOtaProgressChange.
        presenter.uploadOtaProgress(machineNo, otaInfo.updateCode.toString(), 100)
        // The UI is reset before the dialog, so the screen shows the latest-version state behind
        // it.
        onLastVersion()
        showOtaSuccessDialog()
    }

    private fun showOtaSuccessDialog() {
        AlertDialog
            .Builder(this, R.style.MyDialog)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(
                getString(R.string.ok)
            ) { _, _ -> finish() }
            .setMessage(R.string.ota_success_tip)
            .setCancelable(false)
            .show()
    }

    override fun onOtaFailed(otaInfo: OtaInfo, desc: String) {
        showOtaFailedDialog(desc)
        // Re-enables the button so the user can try again, and stops polling.
        onOtaStop()
    }

    private fun showOtaFailedDialog(desc: String) {
        AlertDialog
            .Builder(this, R.style.MyDialog)
            .setTitle(R.string.ota_failed)
            .setPositiveButton(
                getString(R.string.ok)
            ) { _, _ -> }
            .setMessage(desc)
            .setCancelable(false)
            .show()
    }

    override fun showErrMsg(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // A disabled button means an update started in enterOtaMode has not yet reached onOtaStop.
        if (!binding.buttonUpdate.isEnabled) {
            showConfirmQuitOtaDialog()
            return
        }
        super.onBackPressed()
    }

    private fun showConfirmQuitOtaDialog(){
        AlertDialog
            .Builder(this, R.style.MyDialog)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(
                getString(R.string.ok)
            ) { _, _ -> finish() }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .setMessage(R.string.confirm_quit_ota)
            .show()
    }

}
