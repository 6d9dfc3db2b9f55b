/*
 * Shows and changes a bound vehicle's alarm switches (speed, wheel-move voice, buzzer) and a
 * vibration volume through SettingParamPresenter. Rows whose function code is absent from the
 * vehicle's machineFunctions are hidden when the screen is created. Each row tap or slider release
 * sends one set request behind a loading dialog. A successful set triggers a fresh read, so the
 * switches are only ever filled from values read back for the vehicle. A failure from either call
 * closes the dialog and shows the message as a toast.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.VehicleSwitchValue
import com.norrerix.smartbike.databinding.ActivityAlarmSettingsBinding
import com.norrerix.smartbike.mvp.contract.SettingParamContract
import com.norrerix.smartbike.mvp.presenter.SettingParamPresenter
import com.norrerix.smartbike.utils.bindExtra

class AlarmSettingsActivity : BaseActivity(), SettingParamContract.View {

    /**
     * Read from the launching intent on first access; its function codes decide which rows exist,
     * and machineNo identifies the vehicle in every presenter call.
     */
    private val bindInfo: BindInfo by bindExtra(EXTRA_BIND_INFO)

    private lateinit var binding: ActivityAlarmSettingsBinding

    private val presenter = SettingParamPresenter(this)

    companion object {

        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAlarmSettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.layoutToolbar.toolbarTitle.text = getText(R.string.alarm_settings)

        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)

        binding.layoutToolbar.toolbar.setNavigationOnClickListener { finish() }

        // Collects the non-null function codes; when machineFunctions is null the list is empty
        // and all three alarm rows are hidden.
        val functionCodeList = mutableListOf<String>().apply {

            bindInfo.machineFunctions?.forEach {

                it.code?.let { code -> add(code) }

            }
        }

        if (!functionCodeList.contains("OSDSWITCH")) {

            binding.llSpeedAlarm.visibility = View.GONE

        }

        if (!functionCodeList.contains("DFTWHEELMOVEVOICE")) {

            binding.llShiftAlarm.visibility = View.GONE

        }

        if (!functionCodeList.contains("DFTALARMBUZZER")) {

            binding.llVibrationAlarm.visibility = View.GONE

        }

        binding.llSpeedAlarm.setOnClickListener {

            // Sends the opposite of the switch's current state (checked sends 0, unchecked sends
            // 1); isChecked is only assigned again when the values are reloaded.
            setVehicleSwitchValue("OSDSWITCH", if (binding.switchSpeedAlarm.isChecked) 0 else 1)

        }

        binding.llShiftAlarm.setOnClickListener {

            setVehicleSwitchValue("DFTWHEELMOVEVOICE", if (binding.switchShiftAlarm.isChecked) 0 else 1)

        }

        binding.llVibrationAlarm.setOnClickListener {

            setVehicleSwitchValue("DFTALARMBUZZER", if (binding.switchVibrationAlarm.isChecked) 0 else 1)

        }

        binding.sbVolume.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                // Also runs when progress is set in code after a reload, so the label always
                // matches the slider.
                binding.tvVolume.text = progress.toString()

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

                // Sends only on release, so a whole drag produces a single VIBL request instead of
                // one per step.
                setVehicleSwitchValue("VIBL", binding.sbVolume.progress)

            }

        })

        getVehicleSwitchValue()

    }

    private fun getVehicleSwitchValue() {

        loadingDialogHelper.show(false)

        presenter.getVehicleSwitchValue(bindInfo.machineNo)

    }

    /**
     * Closes the loading dialog shown by whichever get call produced this result.
     */
    override fun onGetVehicleSwitchValueSuccess(vehicleSwitchValue: VehicleSwitchValue) {

        loadingDialogHelper.dismiss()

        binding.switchSpeedAlarm.isChecked = vehicleSwitchValue.isOpen("OSDSWITCH")

        binding.switchShiftAlarm.isChecked = vehicleSwitchValue.isOpen("DFTWHEELMOVEVOICE")

        // The volume row is shown only when the buzzer row is visible, the buzzer is open and the
        // vehicle lists VIBL. For example, an open buzzer with a VIBL entry of 5 sets the slider
        // to 5, and a missing VIBL entry sets it to 0.
        if (binding.llVibrationAlarm.visibility == View.VISIBLE) {

            binding.switchVibrationAlarm.isChecked = vehicleSwitchValue.isOpen("DFTALARMBUZZER")

            val functionCodeList = mutableListOf<String>().apply {

                bindInfo.machineFunctions?.forEach {

                    it.code?.let { code -> add(code) }

                }
            }

            if (binding.switchVibrationAlarm.isChecked && functionCodeList.contains("VIBL")) {

                binding.llVibrationVolume.visibility = View.VISIBLE

                var volume = 0

                vehicleSwitchValue.switchValues?.firstOrNull { it.type == "VIBL" }?.let {

                    volume = it.switchValue

                }

                binding.sbVolume.progress = volume

            } else {

                binding.llVibrationVolume.visibility = View.GONE

            }

        } else {

            binding.llVibrationVolume.visibility = View.GONE

        }

    }

    /**
     * Returns false when switchValues is null or has no entry of the given type, so unknown
     * switches show as off.
     */
    private fun VehicleSwitchValue.isOpen(switchType: String): Boolean {

        return this.switchValues?.firstOrNull { it.type == switchType }?.isOpen ?: false

    }

    private fun setVehicleSwitchValue(switchType: String, switchValue: Int) {

        loadingDialogHelper.show(false)

        presenter.setVehicleSwitchValue(bindInfo.machineNo, switchType, switchValue)

    }

    override fun onSetVehicleSwitchValueSuccess() {

        // Re-reads every switch so the screen reflects the stored values after the change; this
        // shows the loading dialog again, and the next success result closes it.
        getVehicleSwitchValue()

    }

    /**
     * Serves both the get and the set call; the switches are not reloaded here.
     */
    override fun showErrMsg(message: String) {

        loadingDialogHelper.dismiss()

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    }

}
