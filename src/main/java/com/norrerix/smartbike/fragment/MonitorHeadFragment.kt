/*
 * Renders the header of a bike monitoring screen: a banner of bike images, battery, range and
 * voltage readings, network, Bluetooth and alarm status chips, and the serial number with a
 * settings link. The handlers marked with @Receive are called once from onViewCreated to paint the
 * current state, and again whenever the Apollo event named in their annotation arrives. They read
 * shared global state from Glob, MessageModel and TbitBle rather than taking arguments. Every
 * handler writes through binding, so it only works while the view exists; the badge must also be
 * built before the message-count handler runs.
 */
package com.norrerix.smartbike.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.SettingParamActivity
import com.norrerix.smartbike.banner.GlideImageLoader
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.custom.badgeview.Badge
import com.norrerix.smartbike.custom.badgeview.QBadgeView
import com.norrerix.smartbike.databinding.FragmentMonitorHeadBinding
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.ImageModel
import com.norrerix.smartbike.mvp.model.MessageModel
import com.norrerix.smartbike.mvp.model.UIModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.uniMP.UniMpManager
import com.norrerix.smartbike.utils.StatusBarUtil
import com.norrerix.smartbike.utils.addToComposite
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.toast

/**
 * 车辆发送所有状态时对应的text
 */
class MonitorHeadFragment : BaseFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, when it is cleared so the fragment
     * stops holding the inflated views.
     */
    private var _binding: FragmentMonitorHeadBinding? = null

    /**
     * The non-null assertion throws a NullPointerException if this is read while _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Matched in onActivityResult: a RESULT_OK carrying this code reloads the bind info with a
         * loading dialog.
         */
        private const val REQUEST_BATTERY_PLAN = 1
    }

    /**
     * Holds the wheel image subscriptions and is disposed in onDestroy, not in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The latest wheel image request, disposed before each new one so a slower earlier response
     * cannot replace the images for the newly selected machine.
     */
    private var wheelImageDisposable: Disposable? = null

    /**
     * Assigned in onViewCreated before onMessageCountUpdate runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var badge: Badge

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMonitorHeadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pending request's callbacks write to binding.bannerBike, so it is disposed before
        // the binding is cleared.
        wheelImageDisposable?.dispose()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offsetX = resources.getDimension(R.dimen.alarm_badge_offset_x)
        val offsetY = resources.getDimension(R.dimen.alarm_badge_offset_y)
        val isStart = resources.getBoolean(R.bool.alarm_badge_gravity_start)
        // The badge sits on the alarm layout, at top-start or top-end depending on a boolean
        // resource, shifted by offsets taken from dimension resources.
        badge = QBadgeView(view.context).bindTarget(binding.topStatus.llAlarm)
            .setBadgeGravity(if (isStart) Gravity.TOP or GravityCompat.START else Gravity.TOP or GravityCompat.END)
            .setGravityOffset(offsetX, offsetY, false)
        binding.topStatus.llAlarm.setOnClickListener {
            UniMpManager.open("pages/machineMsg/machineMsg", mutableMapOf("token" to Glob.token))
        }
        // The banner must be started before onCurMachineNoUpdate, which calls update on it.
        initBanner()
        // Called directly so the header shows the current state at once instead of waiting for the
        // first event.
        onBleStateUpdate()
        onVehicleStateUpdate()
        onCurMachineNoUpdate()
        onMessageCountUpdate()
        // Pushes the header content below the status bar by its height.
        binding.clHead.setPadding(
            0,
            StatusBarUtil.getStatusBarHeight(resources).toInt(),
            0,
            0
        )
        binding.tvBatteryTitle.setOnClickListener {
            UniMpManager.open(
                "pages/batteryScheme/batteryScheme",
                mutableMapOf("token" to Glob.token, "machineNo" to Glob.curMachineNo)
            )
        }
        binding.topStatus.llBluetooth.setOnClickListener {
            // The checked state is set by onBleStateUpdate, so the tips page opens only while
            // Bluetooth is disconnected.
            if (!binding.topStatus.tvBluetooth.isChecked) {
                UniMpManager.open(
                    "pages/bluetoothTips/bluetoothTips",
                    mutableMapOf("token" to Glob.token, "machineNo" to Glob.curMachineNo)
                )
            }
        }
        binding.textSetting.setOnClickListener {
            // If no bind info matches the current machine, the click does nothing.
            BindInfoModel.bindInfoList.find {
                it.machineNo == Glob.curMachineNo
            }?.let { bindInfo ->
                startActivity<SettingParamActivity>("EXTRA_BIND_INFO" to bindInfo)
            }
        }
        binding.layoutVoltage.setOnClickListener {
            lifecycleDialogHelper.show(NoSenseSettingTipsDialog(getString(R.string.str_voltage_battery_distance_tips)))
        }
    }

    override fun onStart() {
        super.onStart()
        // Auto-play runs only between onStart and onStop.
        binding.bannerBike.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        binding.bannerBike.stopAutoPlay()
    }

    private fun initBanner() {
        //设置banner样式
        binding.bannerBike.setBannerStyle(1)
        //设置图片加载器
        binding.bannerBike.setImageLoader(GlideImageLoader())
        //设置图片集合
        binding.bannerBike.setImages(mutableListOf(R.drawable.icon_full_bike))
        //设置自动轮播
        binding.bannerBike.isAutoPlay(true)
        //设置轮播时间
        binding.bannerBike.setDelayTime(3000)
        //设置指示器位置（当banner模式中有指示器时）
        binding.bannerBike.setIndicatorGravity(6)
        //banner设置方法全部调用完毕时最后调用
        binding.bannerBike.start()
    }

    @Receive("CURRENT_MACHINE_NO_CHANGE")
    fun onCurMachineNoUpdate() {
        // Reloads the banner images, fetches the splash image and refreshes the serial number for
        // the newly selected machine.
        getWheelImageUrl()
        downloadSplashImage()
        showMachineNo()
    }

    private fun showMachineNo() {
        val machineNo = Glob.curMachineNo
        // With no machine the text reads "s/n:null", but INVISIBLE hides it while keeping its
        // space in the layout.
        binding.textMachineNo.text = "s/n:$machineNo"
        binding.textMachineNo.visibility = if (machineNo == null) View.INVISIBLE else View.VISIBLE
        binding.textSetting.visibility = if (machineNo == null) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 下载启动图片
     */
    private fun downloadSplashImage() {
        // With no current machine, no splash image is requested.
        val machineNo = Glob.curMachineNo ?: return
        ImageModel.downloadSplashImage(machineNo)
    }

    /**
     * 获取轮播图片
     */
    private fun getWheelImageUrl() {
        val machineNo = Glob.curMachineNo
        wheelImageDisposable?.dispose()
        if (machineNo == null) {
            defaultWheelImage()
            return
        }
        // Each request is kept in wheelImageDisposable for cancellation and also added to the
        // composite. On error the banner falls back to the bundled image; on success the URL list
        // replaces the banner images.
        wheelImageDisposable = ImageModel.getWheelImageUrl(machineNo).addToComposite(compositeDisposable).subscribeBy(
            onError = {
                it.printStackTrace()
                defaultWheelImage()
            },
            onNext = ::onGetWheelImageUrl
        )
    }

    private fun onGetWheelImageUrl(urls: List<String>) {
        binding.bannerBike.update(urls)
    }

    private fun defaultWheelImage() {
        listOf(R.drawable.icon_full_bike).let {
            binding.bannerBike.update(it)
        }
    }

    @SuppressLint("StringFormatMatches")
    @Receive("VEHICLE_STATE_UPDATE")
    fun onVehicleStateUpdate() {
        val vehicleState = Glob.vehicleState
        // If there is no state or field, each reading shows the null_value string.
        binding.tvBattery.text = vehicleState?.powerRemain
            ?: getString(R.string.null_value)
        binding.tvDistance.text = vehicleState?.mileageRemain?.toInt()?.toString()
            ?: getString(R.string.null_value)
        // batteryEU is parsed as a float and divided by 1000, e.g. "12345" gives 12.345 and then
        // "12.3". An unparseable value shows the placeholder. The default locale may print a comma
        // as the separator.
        binding.tvVoltage.text = vehicleState?.batteryEU?.toFloatOrNull()?.let {
            String.format("%.1f", it / 1000)
        } ?: getString(R.string.null_value)
        // A null state counts as offline.
        binding.topStatus.tvNetwork.isChecked = vehicleState?.online ?: false
        binding.topStatus.tvNetwork.text =
            if (binding.topStatus.tvNetwork.isChecked) getString(R.string.online) else getString(R.string.offline)
        // The power-off chip shows only when UIModel allows it, a state exists and power is false.
        val isPowerOff = UIModel.isShowPowerOffState() && vehicleState != null && !vehicleState.power
        binding.topStatus.tvPowerOff.visibility = if (isPowerOff) View.VISIBLE else View.GONE
        // Whether the network chip is visible depends only on UIModel, not on the online value.
        binding.topStatus.tvNetwork.visibility =
            if (UIModel.isShowOnlineState()) View.VISIBLE else View.GONE
    }

    @Receive("BLE_STATE_CHANGE")
    fun onBleStateUpdate() {
        // Reads the live connection state from TbitBle, not any value carried by the event.
        binding.topStatus.tvBluetooth.isChecked = TbitBle.isConnected()
        binding.topStatus.tvBluetooth.text =
            if (binding.topStatus.tvBluetooth.isChecked) getString(R.string.connected) else getString(
                R.string.disconnected
            )
        // The question icon is shown only while disconnected, matching when the llBluetooth click
        // opens the tips page.
        if (binding.topStatus.tvBluetooth.isChecked) {
            binding.topStatus.ivBluetoothQuestion.visibility = View.GONE
        } else {
            binding.topStatus.ivBluetoothQuestion.visibility = View.VISIBLE
        }
    }

    @Receive("MESSAGE_COUNT_UPDATE")
    fun onMessageCountUpdate() {
        val messageCount = MessageModel.messageCount
        badge.setBadgeNumber(messageCount)
        // Any non-zero count highlights both the alarm icon and its text.
        binding.topStatus.imageAlarm.isSelected = messageCount != 0
        binding.topStatus.tvAlarm.isChecked = messageCount != 0
    }

    @Receive("UNI_UPDATE_BATTERY_PLAN")
    fun onUpdateBatteryPlan() {
        // Reloads without a loading dialog, so failures are not reported.
        updateBindInfo(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results and unknown request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_BATTERY_PLAN -> {
                    updateBindInfo()
                }
            }
        }
    }

    /**
     * The default true is used after an activity result; false is used for the event-driven
     * refresh.
     */
    private fun updateBindInfo(showLoading: Boolean = true) {
        if (showLoading) {
            loadingDialogHelper?.show()
        }
        BindInfoModel.getBindInfoNow(false)
            .subscribeBy(onError = {
                if (showLoading) {
                    // The error toast is shown only in loading mode.
                    loadingDialogHelper?.dismiss()
                    val errMsg = ErrHandler.getErrMsg(it)
                    activity?.toast(errMsg)
                }
            }) {
                if (showLoading) {
                    loadingDialogHelper?.dismiss()
                }
                // On success, broadcasts BIKE_STATE_CHANGE so that receivers can refresh from the
                // new bind info.
                Apollo.emit("BIKE_STATE_CHANGE")
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard skips a second dispose call if the composite is already disposed.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
