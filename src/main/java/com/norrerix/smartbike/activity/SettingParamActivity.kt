/*
 * Hub for one bound bike's parameter screens, driven by the BindInfo in the launching intent. Most
 * rows forward that BindInfo under the same EXTRA_BIND_INFO key, and the dashboard row forwards
 * only the machine number. The other-settings row instead opens a mini-program page with values
 * from global Glob state. Each row is shown only when UIModel accepts the bike's function codes.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.databinding.ActivitySettingParamBinding
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.UIModel
import com.norrerix.smartbike.uniMP.UniMpManager
import com.norrerix.smartbike.utils.bindExtra
import org.jetbrains.anko.startActivity

class SettingParamActivity : BaseActivity() {

    companion object{
        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"
    }

    private lateinit var binding: ActivitySettingParamBinding

    private val bindInfo by bindExtra<BindInfo>(EXTRA_BIND_INFO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingParamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.toolbarTitle.text = getText(R.string.set_param)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The screens below change the bike's parameters, so the caller reloads its bind info.
        setResult(Activity.RESULT_OK)

        binding.llSilentSettings.setOnClickListener {
            startActivity<SilentSettingsActivity>(EXTRA_BIND_INFO to bindInfo)
        }

        binding.llAlarmSettings.setOnClickListener {
            startActivity<AlarmSettingsActivity>(EXTRA_BIND_INFO to bindInfo)
        }

        binding.llDashboardSettings.setOnClickListener {
            // The dashboard screen receives just machineNo under a literal key, not the whole
            // BindInfo.
            startActivity<DashboardSettingsActivity>("EXTRA_MACHINE_NO" to bindInfo.machineNo)
        }

        binding.llOtherSettings.setOnClickListener {
            // The parameters come from Glob, not from bindInfo, so they describe the currently
            // selected machine.
            val param = mutableMapOf<String, Any?>()
            param["token"] = Glob.token
            param["machineNo"] = Glob.curMachineNo
            // find takes the first entry whose machineNo equals Glob.curMachineNo. If none
            // matches, machineType is null and still goes into the map.
            param["machineType"] = BindInfoModel.bindInfoList.find { it.machineNo == Glob.curMachineNo }?.mcode
            UniMpManager.open("pages/remoteControl/remoteControl", param)
        }

        binding.llNoinductiveSettings.setOnClickListener {
            startActivity<NoSenseSettingsActivity>(EXTRA_BIND_INFO to bindInfo)
        }

        // mapNotNull drops functions with a null code. For example, codes A, null, B give the list
        // [A, B], which all five visibility checks below share.
        val ownerFunctions = bindInfo.machineFunctions.mapNotNull { it.code }

        // GONE hides the row and frees its space, so a hidden row's click listener can never fire.
        binding.llSilentSettings.visibility = if (UIModel.isShowSilentSettings(ownerFunctions)) View.VISIBLE else View.GONE
        binding.llAlarmSettings.visibility = if (UIModel.isShowAlarmSettings(ownerFunctions)) View.VISIBLE else View.GONE
        binding.llDashboardSettings.visibility = if (UIModel.isShowDashboardSettings(ownerFunctions)) View.VISIBLE else View.GONE
        binding.llOtherSettings.visibility = if (UIModel.isShowOtherSettings(ownerFunctions)) View.VISIBLE else View.GONE
        binding.llNoinductiveSettings.visibility = if (UIModel.isShowNoinductiveSettings(ownerFunctions)) View.VISIBLE else View.GONE
    }
}
