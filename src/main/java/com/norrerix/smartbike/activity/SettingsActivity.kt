/*
 * Settings screen for one bound bike, which arrives as the EXTRA_BIND_INFO extra; each row opens a
 * mini-program page through UniMpManager or another activity. The header, SIM expiry and auto-lock
 * distance are filled by presenter callbacks of BikeSettingContract.View. Each presenter request
 * first shows loadingDialogHelper, and the dialog is dismissed in the matching success callback or
 * in showErrMsg. The getBikeState flag is set before bind info is reloaded and is consumed in
 * onGetBindInfoSuccess, which then emits BIKE_STATE_CHANGE. Two Apollo events, BIND_INFO_UPDATE
 * and UNI_UPDATE_BATTERY_PLAN, refresh the header and the bind info while the screen is open.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.SimInfo
import com.norrerix.smartbike.databinding.ActivitySettingBinding
import com.norrerix.smartbike.mvp.contract.BikeSettingContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.ImageModel
import com.norrerix.smartbike.mvp.presenter.BikeSettingPresenter
import com.norrerix.smartbike.uniMP.UniMpManager
import com.norrerix.smartbike.utils.bindExtra
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.yankaibang.plugin.ClickAntiShakeHelper
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class SettingsActivity : BaseActivity(), BikeSettingContract.View {
    private lateinit var binding: ActivitySettingBinding

    /**
     * Bike this screen works on; its machineNo selects the SIM entry, the stored name and image,
     * and the distance request.
     */
    private val bindInfo by bindExtra<BindInfo>(EXTRA_BIND_INFO)
    private val presenter = BikeSettingPresenter(this)

    /**
     * Set only when a battery-plan change concerns the bike in Glob.curMachineNo, and cleared on
     * the next bind-info success.
     */
    private var getBikeState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.toolbarTitle.text = getText(R.string.settings)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.layoutBikeInfo.setOnClickListener {
            // The machine-info page gets the token, both machine identifiers and the master flag.
            UniMpManager.open("pages/machineInfo/machineInfo", mapOf("token" to Glob.token, "machineNo" to bindInfo.machineNo, "machineId" to bindInfo.machineId, "isMaster" to bindInfo.isMaster))
        }
        binding.ivImage.setOnClickListener {
            startActivity<BikeImageActivity>(EXTRA_BIND_INFO to bindInfo)
        }
        binding.llAutoLockDistance.setOnClickListener {
            startActivity(presenter.getDistanceSettingIntent(this))
        }
        binding.llBatteryPlan.setOnClickListener {
            // Unlike the other pages, this one is keyed by Glob.curMachineNo, not by
            // bindInfo.machineNo.
            UniMpManager.open("pages/batteryScheme/batteryScheme", mapOf("token" to Glob.token, "machineNo" to Glob.curMachineNo))
        }
        binding.llSetParam.setOnClickListener {
            // Its result is handled in onActivityResult under REQUEST_MODIFY_BATTERY_PLAN, but
            // only when it is RESULT_OK.
            startActivityForResult<SettingParamActivity>(REQUEST_MODIFY_BATTERY_PLAN, EXTRA_BIND_INFO to bindInfo)
        }
        binding.llPolicy.setOnClickListener {
            UniMpManager.open("pages/addPolicy/addPolicy", mapOf("token" to Glob.token, "machineNo" to bindInfo.machineNo))
        }
        binding.llRenewalService.setOnClickListener {
            UniMpManager.open("pages/renew/renew", mapOf("token" to Glob.token, "machineNo" to bindInfo.machineNo))
        }
        // INVISIBLE rather than GONE keeps the QR icon's space in the layout for non-master users.
        binding.imageQrcode.visibility = if (bindInfo.isMaster) View.VISIBLE else View.INVISIBLE
        // Net OTA wins when both are supported; if vehicleState is null, both checks are false and
        // the OTA row is hidden.
        if (Glob.vehicleState?.supportNetOta == true) {
            binding.llOta.setOnClickListener(object : View.OnClickListener {
                // Each listener has its own helper, whose check returns false for taps it rejects,
                // so those taps do nothing.
                private val clickHelper = ClickAntiShakeHelper()

                override fun onClick(v: View) {
                    if (clickHelper.check(v).not()) return
                    startActivity<NetOtaActivity>()
                }
            })
        } else if (Glob.vehicleState?.supportBleOta == true) {
            binding.llOta.setOnClickListener(object : View.OnClickListener {
                private val clickHelper = ClickAntiShakeHelper()

                override fun onClick(v: View) {
                    if (clickHelper.check(v).not()) return
                    // BLE OTA needs a live Bluetooth link; without one, checkBleConnected shows a
                    // toast and no screen opens.
                    if (checkBleConnected()) {
                        startActivity<BleOtaActivity>()
                    }
                }
            })
        } else {
            binding.llOta.visibility = View.GONE
        }
        // Fills the name, number and image, then loads the SIM list for the expiry line.
        onBindInfoUpdate()
        getSimInfo()
    }

    /**
     * 初始化OTA Item
     */
    private fun initOtaItem() {
        if (Glob.vehicleState?.supportNetOta == true) {
            binding.llOta.setOnClickListener(object : View.OnClickListener {
                private val clickHelper = ClickAntiShakeHelper()

                override fun onClick(v: View) {
                    if (clickHelper.check(v).not()) return
                    startActivity<NetOtaActivity>()
                }
            })
        } else if (Glob.vehicleState?.supportBleOta == true) {
            binding.llOta.setOnClickListener(object : View.OnClickListener {
                private val clickHelper = ClickAntiShakeHelper()

                override fun onClick(v: View) {
                    if (clickHelper.check(v).not()) return
                    if (checkBleConnected()) {
                        startActivity<BleOtaActivity>()
                    }
                }
            })
        } else {
            binding.llOta.visibility = View.GONE
        }
    }

    /**
     * 检查蓝牙是否连接
     * @return true为连接，false为未连接
     */
    private fun checkBleConnected(): Boolean {
        val bluetoothConnected = TbitBle.isConnected()
        // Only the failing case gives the user feedback; a connected state returns silently.
        if (!bluetoothConnected) {
            Toast.makeText(
                this,
                R.string.ble_disconnected,
                Toast.LENGTH_SHORT
            ).show()
        }
        return bluetoothConnected
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the distance is read again after returning from the distance
        // screen; a null machineNo is sent as "".
        presenter.getDisplayDistance(bindInfo.machineNo ?: "")
    }

    override fun onRestart() {
        super.onRestart()
        // The renewal page is a mini-program, which returns no result, so the SIM is read again
        // when it closes.
        getSimInfo()
    }

    override fun onGetDisplayDistanceSuccess(distance: String) {
        binding.tvAutoLockDistance.text = distance
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other result codes are ignored, so nothing is reloaded after them.
        when(resultCode) {
            Activity.RESULT_OK -> when(requestCode) {
                REQUEST_MODIFY_BATTERY_PLAN -> {
                    // The state event is needed only when the edited bike is the current one, so
                    // the flag is set just for that case.
                    if (bindInfo.machineNo == Glob.curMachineNo) {
                        getBikeState = true
                    }
                    getBindInfo(false)
                }
                REQUEST_MODIFY_BIKE_INFO -> {
                    getBindInfo(false)
                }
                REQUEST_RENEWAL_SERVICE -> {
                    getSimInfo()
                }
            }
        }
    }

    /**
     * 获取绑定信息
     */
    private fun getBindInfo(useCache: Boolean, showLoading: Boolean = true) {
        // With showLoading false, the reload happens without a dialog; the dismiss in the
        // callbacks then has nothing to close.
        if (showLoading) {
            loadingDialogHelper.show()
        }
        presenter.getBindInfo(useCache)
    }

    override fun onGetBindInfoSuccess(bindInfoList: List<BindInfo>) {
        loadingDialogHelper.dismiss()
        // The flag is reset before emitting, so a later reload of bind info does not emit the
        // event again.
        if (getBikeState) {
            getBikeState = false
            Apollo.emit("BIKE_STATE_CHANGE")
        }
    }

    /**
     * 获取sim卡信息
     */
    private fun getSimInfo() {
        loadingDialogHelper.show()
        presenter.getSimInfo()
    }

    override fun onGetSimInfoSuccess(simInfoLint: List<SimInfo>) {
        loadingDialogHelper.dismiss()
        // The presenter returns SIMs for all bikes; only the entry with this machineNo is used.
        val simInfo = simInfoLint.find { it.machineNo == bindInfo.machineNo }
        // If no entry matches or expireTime is null, the text is set to null and the line is
        // cleared; otherwise, for example, an expireTime of "2030-01-01" is formatted into
        // package_deadline_with_title.
        binding.textSimExpireTime.text = simInfo?.expireTime?.let {
            getString(R.string.package_deadline_with_title, it)
        }
    }

    override fun showErrMsg(message: String) {
        // Every failed request ends here, so whatever loading dialog is open is closed before the
        // toast.
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    @Receive("BIND_INFO_UPDATE")
    fun onBindInfoUpdate() {
        // A locally stored name or image id takes precedence; the values in bindInfo are the
        // fallback, for example after a rename that has not yet been reloaded from the server.
        val name = BindInfoModel.getBindName(bindInfo.machineNo) ?: bindInfo.getBindName()
        val imageId = BindInfoModel.getImageId(bindInfo.machineNo) ?: bindInfo.machineImageId
        binding.textName.text = name
        binding.textMachineNo.text = bindInfo.machineNo
        val imageUrl = ImageModel.getBikeImageUrl(bindInfo.machineNo, imageId)
        // When there is no URL for this machine and image id, the built-in default bike picture is
        // shown.
        if (imageUrl == null) {
            binding.ivImage.setImageResource(R.drawable.icon_default_bike_photo)
        } else {
            Glide.with(this).load(imageUrl).into(binding.ivImage)
        }
    }

    @Receive("UNI_UPDATE_BATTERY_PLAN")
    fun onUpdateBatteryPlan() {
        // Same rule as REQUEST_MODIFY_BATTERY_PLAN, but the reload runs without a dialog because
        // the change came from a mini-program.
        if (bindInfo.machineNo == Glob.curMachineNo) {
            getBikeState = true
        }
        getBindInfo(false, false)
    }

    companion object {
        /**
         * Public key under which callers and the activities opened from here pass the BindInfo.
         */
        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"

        /**
         * Request codes are matched in onActivityResult; only the battery-plan code is passed to
         * startActivityForResult here.
         */
        private const val REQUEST_MODIFY_BATTERY_PLAN = 1
        private const val REQUEST_MODIFY_BIKE_INFO = 2
        private const val REQUEST_RENEWAL_SERVICE = 3
    }
}
