/*
 * Sets up the application object: every process gets the context holder and a WebView
 * data-directory split, and the process that isMainProcess accepts also wires the Bluetooth bike
 * SDK callbacks, the event bus, consent-gated third-party SDKs, a global RxJava error handler and
 * two broadcast receivers. Privacy consent is read twice. UserSettingsModel.agreePrivacy chooses
 * how the process checks behave, and Glob.agreePrivacy decides which SDKs start now. Order
 * matters: Apollo.init must come before onApolloInit and before Glob is first read, because Glob's
 * init block binds it to Apollo.
 */
package com.norrerix.smartbike

import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.facebook.stetho.Stetho
import com.lorsalix.apollo.core.Apollo
import com.lanmelor.sdk.LanmeLorQuickUtil
import com.lanmelor.sdk.LanmeLorSDK
import com.norrerix.preview.GlideImageLoader
import com.norrerix.preview.ImageConfig
import com.norrerix.smartbike.ble.SecretProtocolAdapter
import com.norrerix.smartbike.ble.manufacturer.CacheTbitMF
import com.norrerix.smartbike.ble.manufacturer.MacMF
import com.norrerix.smartbike.log.Logger
import com.norrerix.smartbike.mvp.model.DeviceUploadModel
import com.norrerix.smartbike.mvp.model.OnePassLoginModel
import com.norrerix.smartbike.mvp.model.OtaModel
import com.norrerix.smartbike.mvp.model.UserSettingsModel
import com.norrerix.smartbike.push.jpush.JPushInitImpl
import com.norrerix.smartbike.receiver.BondStateChangeReceiver
import com.norrerix.smartbike.receiver.NetworkChangeReceiver
import com.norrerix.smartbike.utils.AutoLockHelper
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.ShareUtils
import com.norrerix.smartbike.utils.TTAdSdkInitHelper
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.ManufacturerFactory
import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.SearchResultProvider
import com.umeng.commonsdk.UMConfigure
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.MenuActionSheetItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins

class App : MultiDexApplication() {

    companion object {
        /**
         * Assigned only in the main-process branch of onCreate; reading it in a process that
         * skipped that branch throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }


    override fun onCreate() {
        super.onCreate()
        ContextUtil.init(this)
        // Must run before any WebView is created in this process, because
        // WebView.setDataDirectorySuffix is only accepted before WebView first loads.
        compatWebView()

        if (isMainProcess()) {
            // Set early because ShareUtils.init and initMgAd below read it.
            context = applicationContext

            //初始化图片加载库
            ImageConfig.setImageLoader(GlideImageLoader())

            //初始化TbitBle
            TbitBle.initialize(this, SecretProtocolAdapter())
            // Upload data is saved under whichever machine Glob holds when the callback fires; it
            // is dropped while no machine is selected.
            TbitBle.setUploadDataCallback {
                val curMachineNo = Glob.curMachineNo
                if (curMachineNo != null) {
                    DeviceUploadModel.saveDeviceUploadData(curMachineNo, it)
                }
            }
            // Bike state changes are re-broadcast as an Apollo event, so listeners do not need the
            // BLE callback.
            TbitBle.setBikeStateChangeCallback {
                Apollo.emit("BIKE_STATE_CHANGE")
            }
            TbitBle.setDebugListener { msg ->
                Logger.d("TbitBle", msg)
            }
            //添加缓存设备制造商
            ManufacturerFactory.addFirst(CacheTbitMF)
            // Both entries go into ManufacturerFactory and SearchResultProvider in the same order,
            // so the two lists stay aligned; the second addFirst call decides which entry sits
            // ahead.
            ManufacturerFactory.addFirst(MacMF)
            SearchResultProvider.addFirst(CacheTbitMF)
            SearchResultProvider.addFirst(MacMF)

            // The bus gets the main-thread scheduler before onApolloInit and before Glob is first
            // touched on the next lines, since Glob binds itself to Apollo when it is created.
            Apollo.init(AndroidSchedulers.mainThread(), this)
            onApolloInit()

            // isMainProcess and compatWebView read UserSettingsModel.agreePrivacy before this line
            // runs, so during this onCreate they see its earlier value.
            UserSettingsModel.agreePrivacy = Glob.agreePrivacy
            if (Glob.agreePrivacy) {
                //HTTP调试工具
                Stetho.initializeWithDefaults(this)
                //MgMobi广告SDK初始化
                initMgAd()
                ShareUtils.init(context)
                initUniMP()
                //初始化极光推送
                if (!Glob.isInitJPushFirstTime) {
                    JPushInitImpl.init(this)
                }
            }
            //友盟统计初始化
            initUmeng()

            //RxJava错误处理
            RxJavaPlugins.setErrorHandler {
                // Catches errors RxJava cannot deliver to a subscriber, which would otherwise
                // reach the thread's uncaught-exception handler; here they are only printed.
                it.printStackTrace()
            }

            //注册网络变化广播接收器
            registerNetworkChangeReceiver()
            // Both receivers are registered on the application object and stay active as long as
            // it lives.
            registerBondStateChangeReceiver()

            OnePassLoginModel.init()

        }
    }

    /**
     * Registers one extra menu item and a fixed menu style; the init result arrives later as a
     * boolean in the callback, which only logs it.
     */
    private fun initUniMP() {
        val menuActionSheetItem1 = MenuActionSheetItem("关于", "gy")
        val menuActionSheetItems = ArrayList<MenuActionSheetItem>()
        menuActionSheetItems.add(menuActionSheetItem1)
        Log.i("unimp", "onCreate----")
        val configuration = DCSDKInitConfig.Builder()
            .setCapsule(false)//不显示胶囊
            .setMenuDefFontSize("16px")//菜单字体大小
            .setMenuDefFontColor("#ff00ff")//菜单字体颜色
            .setMenuDefFontWeight("normal")//菜单字体粗细：normal bold
            .setMenuActionSheetItems(menuActionSheetItems)
            .setEnableBackground(false)//控制是否允许应用接收后台进程的提示转到前台
            .build()

        DCUniMPSDK.getInstance().initialize(this, configuration) { b ->
            Log.i(
                "unimp",
                "onInitFinished----$b"
            )
        }
    }

    /**
     * Called only after Apollo.init in onCreate, so these helpers find the bus ready if they use
     * it during setup.
     */
    private fun onApolloInit() {
        AutoLockHelper.init()
        OtaModel.init()
    }

    /**
     * Pre-initialization runs on every main-process start; full init, with the same key and
     * channel, waits until Glob.agreePrivacy is true.
     */
    private fun initUmeng() {
        // 友盟预初始化
        UMConfigure.preInit(this, getString(R.string.umeng_app_key), "Umeng")
        // appkey是在友盟平台注册的appkey，channel是渠道标识
        if (Glob.agreePrivacy) {
            UMConfigure.init(
                this, getString(R.string.umeng_app_key), "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, null
            )
        }
    }

    private fun initTTAd() {
        TTAdSdkInitHelper.init(context)
    }

    /**
     * QuickApp runs before the SDK init; the app id comes from resources and the five boolean
     * flags are passed unchanged.
     */
    private fun initMgAd() {
        LanmeLorQuickUtil.QuickApp(this)
        LanmeLorSDK.getInstance().init(
            this,
            context.getString(R.string.mgad_app_id),
            true,
            true,
            true,
            true,
            true
        )
    }

    private fun registerNetworkChangeReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(NetworkChangeReceiver(), intentFilter)
    }

    private fun registerBondStateChangeReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED")
        registerReceiver(BondStateChangeReceiver(), intentFilter)
    }

    /**
     * Before consent it returns true without querying running processes, so every process takes
     * the main-process branch; after consent only the process whose name equals the given string
     * does.
     */
    private fun isMainProcess(): Boolean {
        return if (!UserSettingsModel.agreePrivacy) {
            true
        } else {
            TextUtils.equals("com.norrerix.znddc", getCurrentProcessName())
        }
    }

    /**
     * Only on Android P and later and after consent: any process whose name differs from the
     * package name gets its own WebView data directory, named after the process.
     */
    private fun compatWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && UserSettingsModel.agreePrivacy) {
            val processName = getCurrentProcessName()
            val pkgName = packageName
            if (pkgName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun getCurrentProcessName(): String {
        val pid = android.os.Process.myPid()
        var processName = ""
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans running processes for this pid; if several match, the last one wins, and
        // processName keeps its initial value when none match.
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }
}
