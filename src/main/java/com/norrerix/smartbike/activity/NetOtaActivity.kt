/*
 * Checks whether a firmware update is available for the current machine and lets the user send the
 * update command. On create, the presenter is registered as a lifecycle observer and asked for
 * progress records, and it answers through the contract callbacks. The update button's enabled
 * state serves as the in-progress flag: ota() disables it, a success or failure answer re-enables
 * it, and back navigation asks for confirmation while it is disabled.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.OtaProgress
import com.norrerix.smartbike.databinding.ActivityOtaBinding
import com.norrerix.smartbike.mvp.contract.NetOtaContract
import com.norrerix.smartbike.mvp.presenter.NetOtaPresenter

class NetOtaActivity : BaseActivity(),NetOtaContract.View {
    private val presenter = NetOtaPresenter(this)
    /**
     * Read once when the activity is constructed; if Glob.curMachineNo is null, an empty string is
     * passed to every presenter call.
     */
    private val machineNo = Glob.curMachineNo ?: ""
    private lateinit var binding: ActivityOtaBinding

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.layoutToolbar.toolbarTitle.text = getString(R.string.ota_title)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }

        lifecycle.addObserver(presenter)

        presenter.getOtaProgress(machineNo)
    }


    override fun onDestroy() {
        // Drops any pending messages on this handler so none run after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun getOtaProgress() {
        presenter.getOtaProgress(machineNo)
    }

    override fun onGetOtaProgress(otaProgresses: List<OtaProgress>) {
        // The first record with a non-empty ver decides; for example, records with ver null, ""
        // and "1.2" yield "1.2", while an empty list or all-blank versions leads to onLastVersion.
        val newVer = otaProgresses.find { !it.ver.isNullOrEmpty() }?.ver
        if (newVer != null) {
            onHasNewVersion(newVer)
        } else {
            onLastVersion()
        }
    }

    private fun onHasNewVersion(newVersion: String) {
        binding.textLog.visibility = View.INVISIBLE
        binding.textVersion.text = newVersion
        binding.llVersion.visibility = View.VISIBLE
        binding.textFoundNewVersion.visibility = View.VISIBLE
        binding.buttonUpdate.visibility = View.VISIBLE
        // Each result replaces the previous click listener, so repeated results do not stack
        // update requests.
        binding.buttonUpdate.setOnClickListener { ota() }
    }

    private fun onLastVersion() {
        binding.textLog.text = getString(R.string.currently_the_latest_version)
        binding.textLog.visibility = View.VISIBLE
        binding.llVersion.visibility = View.INVISIBLE
        binding.textFoundNewVersion.visibility = View.INVISIBLE
        binding.buttonUpdate.visibility = View.INVISIBLE
        // Re-enables the button so back navigation is not held behind the quit confirmation.
        onOtaStop()
    }

    private fun onOtaStart() {
        binding.buttonUpdate.isEnabled = false
        binding.buttonUpdate.text = getString(R.string.updating)
    }

    private fun onOtaStop() {
        binding.buttonUpdate.isEnabled = true
        binding.buttonUpdate.text = getString(R.string.update_now)
    }

    private fun ota() {
        // Disabling the button before the request blocks a second command from repeated taps and
        // makes back presses ask for confirmation.
        onOtaStart()
        presenter.ota(machineNo)
    }

    override fun onSendOtaCommandSuccess() {
        // The dialog is not cancelable, so its OK button, which finishes the activity, is the only
        // way to dismiss it.
        onOtaStop()
        showSendOtaSuccessDialog()
    }

    private fun showSendOtaSuccessDialog() {
        AlertDialog.Builder(this, R.style.MyDialog)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(getString(R.string.ok)) { _, _ -> finish() }
            .setMessage(R.string.send_ota_command_success)
            .setCancelable(false)
            .show()
    }

    override fun onSendOtaCommandFailed(desc: String) {
        // OK here only dismisses the dialog, and the re-enabled button lets the user retry.
        showOtaFailedDialog(desc)
        onOtaStop()
    }

    private fun showOtaFailedDialog(desc: String) {
        AlertDialog.Builder(this, R.style.MyDialog)
            .setTitle(R.string.ota_failed)
            .setPositiveButton(getString(R.string.ok)) { _, _ -> }
            .setMessage(desc)
            .setCancelable(false)
            .show()
    }

    override fun showErrMsg(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // A disabled button means onOtaStart ran and no success or failure answer has arrived yet.
        if (!binding.buttonUpdate.isEnabled) {
            showConfirmQuitOtaDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Unlike the other dialogs this one is cancelable; confirming finishes the activity without
     * waiting for the presenter's answer.
     */
    private fun showConfirmQuitOtaDialog() {
        AlertDialog.Builder(this, R.style.MyDialog)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(getString(R.string.ok)) { _, _ -> finish() }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .setMessage(R.string.confirm_quit_ota)
            .show()
    }
}
