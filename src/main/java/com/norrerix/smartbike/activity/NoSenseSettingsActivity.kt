/*
 * Lets the user view and change a bound machine's vibration keyless unlock switch and two
 * vibration sensitivity values. onCreate hides the rows whose function codes the machine lacks,
 * wires the click and slider listeners, then asks the presenter for the current switch values.
 * onGetVehicleSwitchValueSuccess fills the switch and sliders from the reply, but only in rows
 * still visible. Every change goes through setVehicleSwitchValue, and a successful write triggers
 * a fresh read, so the screen shows the values read back after each write. Both reads and writes
 * show the loading dialog, which the success callback or showErrMsg dismisses.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.VehicleSwitchValue
import com.norrerix.smartbike.databinding.ActivityNosenseSettingsBinding
import com.norrerix.smartbike.fragment.NoSenseSettingTipsDialog
import com.norrerix.smartbike.mvp.contract.SettingParamContract
import com.norrerix.smartbike.mvp.presenter.SettingParamPresenter
import com.norrerix.smartbike.utils.bindExtra

import kotlin.math.max
import kotlin.math.min

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 无感解锁设置
 */
class NoSenseSettingsActivity : BaseActivity(), SettingParamContract.View {

    companion object {
        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"

        /**
         * Sensitivity values run from 30 to 130, and slider progress is the value minus 30.
         */
        private const val SENSITIVITY_MAX = 130
        private const val SENSITIVITY_MIN = 30
    }

    private lateinit var binding: ActivityNosenseSettingsBinding

    /**
     * Supplies machineNo for every presenter request and machineFunctions for every permission
     * check on this screen.
     */
    private val bindInfo: BindInfo by bindExtra(EXTRA_BIND_INFO)
    private val presenter = SettingParamPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNosenseSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.toolbarTitle.text = getText(R.string.str_no_sense_setting)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            finish()
        }

        // These visibility decisions must come before the fetch at the end of onCreate, because
        // the success callback reads visibility to decide which rows to fill.
        if (!hasFuncPermission("VIBKEYLESSFUNC")) {
            binding.llVibrationNosense.visibility = View.GONE
        }

        if (!hasFuncPermission("VIBGVALUE4")) {
            binding.llSensitivityCancel.visibility = View.GONE
        }

        binding.flSwitch.setOnClickListener {
            // Sends 1 when the switch is currently unchecked and 0 when it is checked. The switch
            // is not toggled here; its state changes only after the write succeeds and the values
            // are read again.
            setVehicleSwitchValue("VIBKEYLESSFUNC", if (!binding.switchVibrationNosense.isChecked) 1 else 0)
        }
        binding.ivTipsSwitch.setOnClickListener {
            lifecycleDialogHelper.show(
                NoSenseSettingTipsDialog(
                    getString(
                        R.string.str_no_sense_setting_tips1
                    )
                )
            )
        }
        binding.ivTipsSensitivityNoSense.setOnClickListener {
            lifecycleDialogHelper.show(
                NoSenseSettingTipsDialog(
                    getString(
                        R.string.str_no_sense_setting_tips2
                    )
                )
            )
        }
        binding.ivTipsSensitivityCancel.setOnClickListener {
            lifecycleDialogHelper.show(
                NoSenseSettingTipsDialog(
                    getString(
                        R.string.str_no_sense_setting_tips3
                    )
                )
            )
        }

        // The target screen depends on the global function codes in Glob, not on this machine's
        // bindInfo.
        binding.llSenseDistance.setOnClickListener {
            if (isNoInductiveDevice()) {
                startActivity<BondDistanceSettingsActivity>()
            } else {
                startActivity<AutoLockDistanceSettingsActivity>()
            }
        }

        binding.sbSensitivityNoSense.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Also runs when the success callback sets progress in code, so the label follows
                // values loaded from the server.
                binding.tvSensitivityNoSense.text = sensitivityProgress2Value(progress).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Writes only when the finger lifts, so one drag sends one request instead of one
                // per progress step.
                setVehicleSwitchValue("VIBGVALUE3", sensitivityProgress2Value(binding.sbSensitivityNoSense.progress))
            }
        })

        binding.sbSensitivityCancel.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvSensitivityCancel.text = sensitivityProgress2Value(progress).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                setVehicleSwitchValue("VIBGVALUE4", sensitivityProgress2Value(binding.sbSensitivityCancel.progress))
            }
        })

        // Initial load; it fills only the rows left visible by the checks above.
        getVehicleSwitchValue()
    }

    private fun isNoInductiveDevice(): Boolean {
        return Glob.funCodes.contains("NOINDUCTIVE_COMMAND")
    }

    private fun sensitivityProgress2Value(progress: Int): Int {
        // Example: progress 45 gives 45 + 30 = 75; progress 120 would give 150, which is capped to
        // 130.
        return min(progress + SENSITIVITY_MIN, SENSITIVITY_MAX)
    }

    private fun sensitivityValue2Progress(value: Int): Int {
        // Inverse of sensitivityProgress2Value: 75 gives 45, and anything below 30, including the
        // 0 used when a value is missing, gives 0.
        return max(value - SENSITIVITY_MIN, 0)
    }

    /**
     * 判断是否有某个功能权限
     */
    private fun hasFuncPermission(func: String): Boolean {
        // Entries with a null code are dropped, and a code must match exactly.
        val funcs = bindInfo.machineFunctions.mapNotNull { it.code }
        return funcs.contains(func)
    }

    private fun getVehicleSwitchValue() {
        loadingDialogHelper.show(false)
        presenter.getVehicleSwitchValue(bindInfo.machineNo)
    }

    override fun onGetVehicleSwitchValueSuccess(vehicleSwitchValue: VehicleSwitchValue) {
        loadingDialogHelper.dismiss()
        if (binding.llVibrationNosense.visibility == View.VISIBLE) {
            // The switch is shown as on if either of the two switch types is open.
            binding.switchVibrationNosense.isChecked =
                isOpen(vehicleSwitchValue, "VIBKEYLESSFUNC") || isOpen(vehicleSwitchValue, "VIBLKEYLESSFUNC")
            // The keyless sensitivity row appears only when the switch is on and the machine has
            // VIBGVALUE3. If no value is returned, the slider goes to progress 0.
            if (binding.switchVibrationNosense.isChecked && hasFuncPermission("VIBGVALUE3")) {
                binding.llSensitivityNoSense.visibility = View.VISIBLE
                binding.sbSensitivityNoSense.progress = sensitivityValue2Progress(
                    vehicleSwitchValue.switchValues?.firstOrNull { it.type == "VIBGVALUE3" }?.switchValue ?: 0
                )
            } else {
                binding.llSensitivityNoSense.visibility = View.GONE
            }
        } else {
            binding.llSensitivityNoSense.visibility = View.GONE
        }
        if (binding.llSensitivityCancel.visibility == View.VISIBLE) {
            binding.sbSensitivityCancel.progress = sensitivityValue2Progress(
                vehicleSwitchValue.switchValues?.firstOrNull { it.type == "VIBGVALUE4" }?.switchValue ?: 0
            )
        }
    }

    private fun isOpen(vehicleSwitchValue: VehicleSwitchValue, type: String): Boolean {
        // A missing list or an absent type counts as closed.
        return vehicleSwitchValue.switchValues?.firstOrNull { it.type == type }?.isOpen ?: false
    }

    private fun setVehicleSwitchValue(switchType: String, switchValue: Int) {
        loadingDialogHelper.show(false)
        presenter.setVehicleSwitchValue(bindInfo.machineNo, switchType, switchValue)
    }

    override fun onSetVehicleSwitchValueSuccess() {
        // The loading dialog shown by the write stays up through this read and is dismissed by its
        // callback.
        getVehicleSwitchValue()
    }

    override fun showErrMsg(message: String) {
        // Shared by failed reads and failed writes, so it always clears the loading dialog.
        loadingDialogHelper.dismiss()
        toast(message)
    }
}
