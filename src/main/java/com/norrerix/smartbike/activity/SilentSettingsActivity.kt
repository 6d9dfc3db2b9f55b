/*
 * Shows and changes a bound vehicle's sound switches: mute, speeding mute, head voice playback and
 * head voice volume. onCreate hides rows whose function codes the device does not list, wires each
 * row to send a new value through the presenter, then loads the current values. Each change goes
 * through setVehicleSwitchValue; a successful set triggers a fresh get, and the get callback
 * redraws every switch. The switches therefore follow the loaded values rather than flipping
 * locally when tapped. A failure from either call dismisses the loading dialog and shows a toast.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.VehicleSwitchValue
import com.norrerix.smartbike.databinding.ActivitySilentSettingsBinding
import com.norrerix.smartbike.mvp.contract.SettingParamContract
import com.norrerix.smartbike.mvp.presenter.SettingParamPresenter
import com.norrerix.smartbike.utils.bindExtra

import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

class SilentSettingsActivity : BaseActivity(), SettingParamContract.View {
    companion object {
        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"
    }

    /**
     * Read from the launching intent under EXTRA_BIND_INFO; its machineNo is sent with every
     * request.
     */
    private val bindInfo: BindInfo by bindExtra(EXTRA_BIND_INFO)

    private lateinit var binding: ActivitySilentSettingsBinding

    /**
     * Results come back through the SettingParamContract.View callbacks below.
     */
    private val presenter = SettingParamPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySilentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.layoutToolbar.toolbarTitle.text = getText(R.string.silent_settings)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Function codes with nulls dropped; a row stays visible only if its code is listed here.
        val machineFunctions = bindInfo.machineFunctions.map {
            it.code
        }.filterNotNull()
        if (!machineFunctions.contains("MUTE")) {
            binding.llSilentMode.visibility = View.GONE
        }
        if (!machineFunctions.contains("DFTPLAYVOICE")) {
            binding.llHeadVoice.visibility = View.GONE
        }
        binding.llSilentMode.setOnClickListener {
            // Non-WD-325 wording is used only when mcode is non-null and contains neither "WD-325"
            // nor "WD-280", ignoring case; a null mcode keeps the WD-325 text because null ==
            // false is false.
            var range = getString(R.string.str_wd325_mute_action_range)
            if (bindInfo.mcode?.contains("WD-325", true) == false &&
                bindInfo.mcode?.contains("WD-280", true) == false) {
                range = getString(R.string.str_not_wd325_mute_action_range)
            }
            if (binding.switchSilentMode.isChecked) {
                range = getString(R.string.str_confirm_recover_notify)+", " + range
            }else{
                range =  getString(R.string.str_confirm_mute)+", " + range
            }
            alert {
                title = getString(R.string.dialog_tip)
                message = range
                positiveButton(R.string.ok) {
                    // Sends the opposite of the shown state (checked sends 0, unchecked sends 1);
                    // the switch itself changes only after the reload.
                    setVehicleSwitchValue("MUTE", if (binding.switchSilentMode.isChecked) 0 else 1)
                }
                negativeButton(R.string.cancel) {
                }
            }.show()
        }
        // Unlike mute, this row sends at once with no confirmation and is never hidden.
        binding.llSpeedingMute.setOnClickListener {
            setVehicleSwitchValue("OSDMUTE", if (binding.switchSpeedingMute.isChecked) 0 else 1)
        }
        binding.llHeadVoice.setOnClickListener {
            setVehicleSwitchValue("DFTPLAYVOICE", if (binding.switchHeadVoice.isChecked) 0 else 1)
        }
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Updates only the label while dragging; the value is sent once, on release.
                binding.tvVolume.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                setVehicleSwitchValue("DFTVOICEVOLUME", binding.sbVolume.progress)
            }

        })
        getVehicleSwitchValue()
    }

    private fun getVehicleSwitchValue() {
        loadingDialogHelper.show(false)
        presenter.getVehicleSwitchValue(bindInfo.machineNo)
    }

    override fun onGetVehicleSwitchValueSuccess(vehicleSwitchValue: VehicleSwitchValue) {
        loadingDialogHelper.dismiss()
        // A hidden row means the device lacks that function, so its value is not applied.
        if (binding.llHeadVoice.visibility == View.VISIBLE) {
            binding.switchHeadVoice.isChecked = isOpen(vehicleSwitchValue, "DFTPLAYVOICE")
            val machineFunctions = bindInfo.machineFunctions.map {
                it.code
            }.filterNotNull()
            // The volume row shows only when head voice is on and DFTVOICEVOLUME is listed; a
            // missing volume entry gives 0.
            if (binding.switchHeadVoice.isChecked && machineFunctions.contains("DFTVOICEVOLUME")) {
                binding.llHeadVolume.visibility = View.VISIBLE
                // Setting progress here fires onProgressChanged and refreshes the label, but not
                // onStopTrackingTouch, so no request is sent.
                binding.sbVolume.progress =
                    vehicleSwitchValue.switchValues?.find { it.type == "DFTVOICEVOLUME" }?.switchValue
                        ?: 0
            } else {
                binding.llHeadVolume.visibility = View.GONE
            }
        } else {
            binding.llHeadVolume.visibility = View.GONE
        }
        if (binding.llSilentMode.visibility == View.VISIBLE) {
            binding.switchSilentMode.isChecked = isOpen(vehicleSwitchValue, "MUTE")
        }
        // Applied on every load, since this row is never hidden.
        binding.switchSpeedingMute.isChecked = isOpen(vehicleSwitchValue, "OSDMUTE")
    }

    private fun isOpen(vehicleSwitchValue: VehicleSwitchValue, type: String): Boolean {
        // A missing list or a missing entry for the type both count as off.
        return vehicleSwitchValue.switchValues?.find { it.type == type }?.isOpen ?: false
    }

    private fun setVehicleSwitchValue(switchType: String, switchValue: Int) {
        loadingDialogHelper.show(false)
        presenter.setVehicleSwitchValue(bindInfo.machineNo, switchType, switchValue)
    }

    override fun onSetVehicleSwitchValueSuccess() {
        // The loading dialog shown for the set stays up until this reload finishes or fails.
        getVehicleSwitchValue()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        toast(message)
    }
}
