/*
 * Launch screen that either asks for privacy consent or shows a stored splash image for a fixed
 * delay before moving on. On first run the PrivacyDialog reports back through onPrivacyResult,
 * which initializes the SDKs and opens MainActivity at once, or closes this screen on refusal.
 * Once consent is stored, onCreate loads the current vehicle's downloaded splash image with Glide
 * and starts a two-second RxJava timer. When the timer fires, either a splash ad is requested into
 * flSplash or MainActivity is opened directly. The ad and timer routes both leave through
 * toMainActivity, whose finishing check keeps MainActivity from being started twice.
 */
package com.norrerix.smartbike.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.stetho.Stetho
import com.lanmelor.interfaces.OnSplashAdListener
import com.lanmelor.sdk.LanmeLorQuickUtil
import com.lanmelor.sdk.LanmeLorSDK
import com.norrerix.smartbike.App
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.databinding.ActivitySplashBinding
import com.norrerix.smartbike.dialog.PrivacyDialog
import com.norrerix.smartbike.fragment.TTAdSplashFragment
import com.norrerix.smartbike.mvp.model.ImageModel
import com.norrerix.smartbike.mvp.model.UIModel
import com.norrerix.smartbike.mvp.model.UserSettingsModel
import com.norrerix.smartbike.utils.RxUtil
import com.norrerix.smartbike.utils.ShareUtils
import com.norrerix.smartbike.utils.fullScreen
import com.umeng.commonsdk.UMConfigure
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.MenuActionSheetItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity(), PrivacyDialog.Callback {
    private lateinit var binding: ActivitySplashBinding

    /**
     * Splash delay in milliseconds, so the timer fires 2 seconds after onCreate.
     */
    private val TIME_DURATION = 2000L
    private val TAG: String = "SplashActivity"
    /**
     * Kept so onDestroy can cancel a timer that has not fired yet.
     */
    private var countdownDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the app is relaunched from the launcher while its task already exists, this
        // instance would sit on top of the running screens, so it closes and the existing task
        // shows instead.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            finish()
            return
        }

        fullScreen()

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //自动登录
        Glob.autoCheckLogin = true

        // Without stored consent no timer or image is started; the flow continues only when
        // PrivacyDialog calls onPrivacyResult.
        if (!Glob.agreePrivacy) {
            lifecycleDialogHelper.show(PrivacyDialog())
        } else {
            showSplashImage()
            startCountdown()
        }
    }

    /**
     * The timer emits once after TIME_DURATION, and the callback decides between the ad and going
     * straight to MainActivity.
     */
    private fun startCountdown() {
        countdownDisposable = Observable.timer(TIME_DURATION, TimeUnit.MILLISECONDS)
            .compose(RxUtil.applySchedulers())
            .subscribe {
                if (UIModel.isShowAdvert()) {
                    showMgAd()
                } else {
                    toMainActivity()
                }
            }
    }

    override fun onDestroy() {
        // Disposing here stops a pending timer from starting an ad or MainActivity after this
        // activity is gone.
        countdownDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * 显示开屏广告
     */
    private fun showGdtAd() {
        val splashFragment = supportFragmentManager.findFragmentById(R.id.fragment_splash_ad) as? TTAdSplashFragment

        splashFragment?.onShowAdFinishListener = {
            toMainActivity()
        }

        binding.flSplash.post {
            splashFragment?.fetchSplashAD(binding.flSplash, getString(R.string.ttad_splash_ad_code_id))
        }
    }

    /**
     * The ad is loaded into flSplash. Only onClose and onError leave the splash, so if neither is
     * called the user stays on this screen; onShow and onClick only log.
     */
    private fun showMgAd() {
        val appSecret = getString(R.string.mgad_splash_ad_code_id)
        val mgMob = LanmeLorSDK.getInstance()
        mgMob.splash(this, appSecret, binding.flSplash, object : OnSplashAdListener {
            override fun onLoad(splash: OnSplashAdListener.MgSplash?) {
                Log.d(TAG, "=======芒果广告 onLoad()")
                binding.flSplash.removeAllViews()    //load广告前先remove
                splash?.show(binding.flSplash)
            }

            override fun onShow() {
                Log.d(TAG, "=======芒果广告 onShow()")
            }

            override fun onClick() {
                Log.d(TAG, "=======芒果广告 onClick()")
            }

            override fun onClose() {
                Log.d(TAG, "=======芒果广告 onClose()")
                toMainActivity()
            }

            override fun onError(error: String?) {
                Log.d(TAG, "=======芒果广告 onError() $error")
                toMainActivity()
            }

        })
    }

    /**
     * Agreeing saves consent in both Glob and UserSettingsModel and runs the SDK setup here, only
     * after consent. It then opens MainActivity at once with no splash image or timer. Refusing
     * simply finishes the activity.
     */
    override fun onPrivacyResult(agree: Boolean) {
        if (agree) {
            Glob.agreePrivacy = true
            UserSettingsModel.agreePrivacy = true

            UMConfigure.init(this, getString(R.string.umeng_app_key), "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null)
            Stetho.initializeWithDefaults(App.context)
            initMgAd()
            ShareUtils.init(App.context)
            initUniMP()
            toMainActivity()
        } else {
            finish()
        }
    }

    private fun initMgAd() {
        LanmeLorQuickUtil.QuickApp(this)

        val lanmeLorSDK = LanmeLorSDK.getInstance()
        lanmeLorSDK.init(this, getString(R.string.mgad_app_id), true, true, true, true, true)
    }

    private fun toMainActivity() {
        // finish() makes isFinishing true, so a second call is ignored. This covers cases such as
        // onError after onClose.
        if (!isFinishing) {
            MainActivity.start(this)
            finish()
        }
    }

    /**
     * 显示闪屏图片
     */
    private fun showSplashImage() {
        // If no file is found, Glide is never called and ivSplashBg keeps whatever the layout
        // gives it.
        val file = getSplashImageFile()
        file?.let {
            Glide.with(this)
                .load(file)
                .apply(RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop())
                .into(binding.ivSplashBg)
        }
    }

    /**
     * 当前车辆已下载的闪屏图片，不存在时返回null
     */
    private fun getSplashImageFile(): File? {
        // With no current machine number there is no per-vehicle image to look up.
        val machineNo = Glob.curMachineNo ?: return null
        val file = ImageModel.getSplashImageFile(machineNo)
        Log.d("getSplashImageFile", "${file.name} is exists: ${file.exists()}")
        return if (file.exists()) {
            file
        } else {
            null
        }
    }

    private fun initUniMP() {
        // Adds a single extra menu item with label "关于" and id "gy" to the mini-program menu.
        val newMenuActionSheetItem = MenuActionSheetItem("关于", "gy")
        var arrayList = ArrayList<MenuActionSheetItem>()
        arrayList.add(newMenuActionSheetItem)
        Log.i("unimp", "onCreate----")
        val config = DCSDKInitConfig.Builder()
            .setCapsule(false) //是否使用自定义原生胶囊按钮
            .setMenuDefFontSize("16px") // 菜单字体大小
            .setMenuDefFontColor("#ff00ff") // 菜单字体颜色
            .setMenuDefFontWeight("normal") //菜单字体粗细
            .setMenuActionSheetItems(arrayList) //菜单列表项
            .setEnableBackground(false)
            .build()
        // The callback only logs the boolean result, so a failed initialization does not stop
        // MainActivity from opening.
        DCUniMPSDK.getInstance().initialize(App.context, config
        ) { b -> Log.i("unimp", "onInitFinished----" + b) }
    }
}
