/*
 * Hosts the main screen: a non-swiping pager of four fragments (monitor, web, service, me) driven
 * by a bottom radio group, plus a MainPresenter that fetches data and answers through the
 * MainContract.View callbacks below. onCreate sends a logged-out user to one-pass or typed login,
 * and starts the account loads for a logged-in user; the LOGIN event repeats most of those loads
 * through loginImpl. Methods marked @Receive react to app events by updating the web tab, the
 * service tab, the bind dialog or the current page. Once bind info shows a bound bike, the
 * notification, location and Bluetooth prompts run in turn, two of them rate-limited by timestamps
 * held in DefaultLocalLoader delegates.
 */
package com.norrerix.smartbike.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.App
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.MyAdapter
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.BottomMenu
import com.norrerix.smartbike.bean.SimInfo
import com.norrerix.smartbike.bean.UnreadPushMsg
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.databinding.ActivityMainBinding
import com.norrerix.smartbike.dialog.SelectLoginWayDialog
import com.norrerix.smartbike.fragment.BleCheckFragment
import com.norrerix.smartbike.fragment.BlePermissionFragment
import com.norrerix.smartbike.fragment.LocationPermissionFragment
import com.norrerix.smartbike.fragment.MeFragment
import com.norrerix.smartbike.fragment.MonitorFragment
import com.norrerix.smartbike.fragment.PermissionFragment
import com.norrerix.smartbike.fragment.PushNotifyMsgDialog
import com.norrerix.smartbike.fragment.ServiceFragment
import com.norrerix.smartbike.fragment.UpdateFragment
import com.norrerix.smartbike.fragment.WebFragment
import com.norrerix.smartbike.mvp.contract.MainContract
import com.norrerix.smartbike.mvp.model.CacheModel
import com.norrerix.smartbike.mvp.model.OnePassLoginModel
import com.norrerix.smartbike.mvp.presenter.MainPresenter
import com.norrerix.smartbike.push.jpush.JPushInitImpl
import com.norrerix.smartbike.uniMP.UniMpManager
import com.norrerix.smartbike.utils.DefaultLocalLoader
import com.norrerix.smartbike.utils.NotificationUtil
import com.norrerix.smartbike.utils.PhoneUtil
import com.norrerix.smartbike.utils.RadioGroupIndicator
import com.norrerix.smartbike.utils.StatusBarUtil
import com.norrerix.smartbike.utils.fullScreen
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import org.jetbrains.anko.alert
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import permissions.dispatcher.PermissionUtils

class MainActivity : BaseActivity(), MainContract.View {
    /**
     * Time in millis when the SIM-expiry dialog was last shown, read and written through a
     * DefaultLocalLoader delegate under the given key; it starts at 0, so the first check always
     * fetches.
     */
    private var showExpireItemTime by DefaultLocalLoader("SHOW_EXPIRE_ITEM_TIME", 0L, Long::class.java)
    /**
     * Time the notification-permission dialog was last offered; checkNotificationsEnabled stays
     * quiet for NOTIFY_PERMISSION_CHECK_INTERVAL after it.
     */
    private var notifyPermissionCheckTime by DefaultLocalLoader(
        "NOTIFY_PERMISSION_CHECK_TIME",
        0L,
        Long::class.java
    )
    private lateinit var binding: ActivityMainBinding
    /**
     * Built once by showBindDialog and reused after that; dismissed on logout and in onDestroy.
     */
    private var bindDialog: AlertDialog? = null
    /**
     * Kept as a field because updateWebMenu and onBackPressed must reach the same instance that
     * sits in the pager.
     */
    private val webFragment = WebFragment()
    /**
     * Time of the last back press that showed the quit hint; a second press within 2000 ms
     * finishes the activity.
     */
    private var exitTime = 0L
    /**
     * Last web menu applied, so that updateWebMenu reloads the icon and URL only when they change;
     * null until the first vehicle state arrives.
     */
    private var preWebMenu: BottomMenu? = null
    private val presenter = MainPresenter(this)


    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        fullScreen()
        setContentView(binding.root)
        binding.viewStatusBarBg.layoutParams.height =
            StatusBarUtil.getStatusBarHeight(resources).toInt()
        val fragments = initFragments()
        val adapter = MyAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not tear down and rebuild them.
        binding.noSlideViewPager.offscreenPageLimit = fragments.size
        binding.noSlideViewPager.adapter = adapter
        RadioGroupIndicator(binding.radioGroupBottom).setViewPager(binding.noSlideViewPager)
        // Logged out: with one-pass login enabled and READ_PHONE_STATE granted, a SIM card decides
        // between one-pass login and the account input screen; without the permission, the
        // login-way dialog is shown unless the user chose never ask again.
        if (!Glob.isLogin) {
            if (FlavorConfig.supportOnePassLogin) {
                if (PermissionUtils.hasSelfPermissions(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    //当前有sim卡就一键登录，没有就输入页
                    if (PhoneUtil.isSimCardInserted(this)) {
                        OnePassLoginModel.onePassLogin()
                    } else {
                        InputAccountActivity.start(this)
                    }
                } else {
                    if (!Glob.isPhoneStatePerNeverAsk) {
                        lifecycleDialogHelper.show(SelectLoginWayDialog())
                    } else {
                        InputAccountActivity.start(this)
                    }
                }
            } else {
                InputAccountActivity.start(this)
            }
        } else {
            // Logged in: runs the same loads as loginImpl, plus the BLE check for the current
            // machine and JPush setup; no resetUi is needed because a new pager already starts on
            // page 0.
            getBindInfoNow()
            uploadPushSwitch()
            getSimExpireItemsIfNeed()
            getPushUnreadMsg()
            onMachineNOChange()
            initJPushIfNeed()
        }

        // The global flag is cleared before the check, so the update check runs once and is not
        // repeated when the activity is created again.
        if (Glob.autoCheckLogin) {
            Glob.autoCheckLogin = false
            //检测更新
            (supportFragmentManager.findFragmentById(R.id.fragment_update) as? UpdateFragment)?.checkVersion()
        }
        // Registering the presenter lets it follow this activity's lifecycle.
        lifecycle.addObserver(presenter)

        // uni下载按钮监听
        binding.btnFloat.setOnClickListener {
            // Downloads the mini-program package, then releases it to the run path under the app
            // id; a result code of 1 shows the done toast, and any other code shows the error
            // toast.
            presenter.downloadUniMp("https://wgt-test.example/YOUR_UNI_MP_APP_ID_TEST.wgt") { file ->
                // Uni配置
                val releaseConfig = UniMPReleaseConfiguration()
                releaseConfig.wgtPath = file.path
                Log.d("dd", "========uni下载文件路径=${file.path}")
                DCUniMPSDK.getInstance().releaseWgtToRunPath(
                    "YOUR_UNI_MP_APP_ID",
                    releaseConfig
                ) { code, _ ->
                    Log.d("dd", "========uni下载完成之后code=$code")
                    if (code == 1) {
                        Toast.makeText(this@MainActivity, "下载完成", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            this@MainActivity,
                            "releaseWgtToRunPath出错",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }


    /**
     * Returns at once when notifications are on. The timestamp is saved before the dialog opens,
     * so pressing cancel still starts the one-day wait; for example, if the dialog is shown at
     * hour 0, a call at hour 23 is skipped and a call at hour 25 shows it again.
     */
    private fun checkNotificationsEnabled() {
        if (NotificationUtil.areNotificationsEnabled(this@MainActivity)) {
            return
        }
        val now = System.currentTimeMillis()
        if (now - notifyPermissionCheckTime <= NOTIFY_PERMISSION_CHECK_INTERVAL) {
            return
        }
        notifyPermissionCheckTime = now
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.str_notify_permission_not_open))
            .setPositiveButton(R.string.to_open) { _: DialogInterface?, _: Int ->
                NotificationUtil.openNotificationSetting(
                    this
                )
            }.setNegativeButton(
                R.string.cancel
            ) { _: DialogInterface?, _: Int -> }
            .setMessage(getString(R.string.str_notify_permission_open_hint)).show()
    }


    /**
     * Hands the callback to the PermissionFragment found by id; if that fragment is absent,
     * nothing happens and the callback never runs.
     */
    private fun requestPermission(callBack: (() -> Unit)) {
        (supportFragmentManager.findFragmentById(R.id.fragment_permission) as? PermissionFragment)?.requestPermission(
            callBack
        )
    }

    /**
     * Returns without prompting for the account whose phone matches the fixed value, when both
     * fine and coarse location are already granted, or when the user chose never ask again.
     * Otherwise it shows a non-cancelable alert whose only button requests the permission, and
     * action runs only on success.
     */
    private fun showLocationPermissionAlertIfNeed(action: (() -> Unit)? = null) {
        if (Glob.accountHelper?.user?.phone == "13800000000") {
            return
        }
        if (PermissionUtils.hasSelfPermissions(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) || Glob.isLocationPerNeverAsk
        ) {
            return
        }

        alert {
            title = getString(R.string.str_permission_request)
            message = getString(R.string.str_location_permission_request_hint)
            positiveButton(getString(R.string.str_to_auth)) {
                requestLocationPermission { action?.invoke() }
            }
            isCancelable = false
        }.show()
    }

    /**
     * The callback is passed as successCallback, so a denied request never invokes it; a missing
     * fragment means no request is made.
     */
    private fun requestLocationPermission(callback: () -> Unit) {
        (supportFragmentManager.findFragmentById(R.id.fragment_location_permission) as? LocationPermissionFragment)?.requestPermission(
            successCallback = callback
        )
    }

    /**
     * Prompts only on Android 12 (S) and newer, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT are
     * runtime permissions; on older versions the method does nothing, and for the fixed phone
     * value it returns early like the location prompt.
     */
    private fun showBleScanPermissionAlertIfNeed(action: (() -> Unit)? = null) {
        if (Glob.accountHelper?.user?.phone == "13800000000") {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.hasSelfPermissions(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                ) || Glob.isBleScanPerNeverAsk
            ) {
                return
            }

            alert {
                title = getString(R.string.scan_bluetooth)
                message = getString(R.string.ble_scan_permission_request_hint)
                positiveButton(getString(R.string.str_to_auth)) {
                    requestBleScanPermission { action?.invoke() }
                }
                isCancelable = false
            }.show()
        }
    }

    private fun requestBleScanPermission(callback: () -> Unit) {
        (supportFragmentManager.findFragmentById(R.id.fragment_ble_permission) as? BlePermissionFragment)?.requestPermission(
            callback = { callback() }
        )
    }

    /**
     * After state is restored, the pager is sent back to the first page.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        resetUi()
    }

    /**
     * Dismisses the bind dialog so that it does not outlive the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideBindDialog()
    }

    /**
     * Pager positions follow this list order; resetUi relies on index 0 being the monitor page.
     */
    private fun initFragments(): List<BaseFragment> {
        return listOf(
            MonitorFragment.newInstance(),
            webFragment,
            ServiceFragment.newInstance(),
            MeFragment.newInstance()
        )
    }

    /**
     * Handles the LOGIN event by reloading account data, then starting JPush if that has not
     * happened yet.
     */
    @Receive("LOGIN")
    fun onLogin() {
        loginImpl()
        initJPushIfNeed()
    }

    /**
     * The global flag is cleared before init, so JPush is set up only once even though both
     * onCreate and onLogin call this.
     */
    private fun initJPushIfNeed() {
        if (Glob.isInitJPushFirstTime) {
            Glob.isInitJPushFirstTime = false
            JPushInitImpl.init(App.context)
        }
    }

    /**
     * Returns to the first page first, then requests bind info, the push switch upload, SIM expiry
     * and unread messages; each result arrives later through the presenter callbacks.
     */
    private fun loginImpl() {
        resetUi()
        getBindInfoNow()
        uploadPushSwitch()
        getSimExpireItemsIfNeed()
        getPushUnreadMsg()
    }

    @Receive("LOGOUT")
    fun onLogout() {
        hideBindDialog()
    }

    /**
     * A smoothScroll value of false jumps straight to page 0 without animating through the tabs
     * between.
     */
    @Receive("RESET_MAIN_UI")
    fun resetUi() {
        binding.noSlideViewPager.setCurrentItem(0, false)
    }

    /**
     * Does nothing when no machine is current; for a machine that CacheModel marks as BLE-only, it
     * runs the BleCheckFragment check.
     */
    @Receive("CURRENT_MACHINE_NO_CHANGE")
    fun onMachineNOChange() {
        Glob.curMachineNo?.run {
            if (CacheModel.isOnlyBle(this)) {
                (supportFragmentManager.findFragmentById(R.id.fragment_ble_check) as? BleCheckFragment)?.check {

                }
            }
        }
    }

    /**
     * Ignores the event while no vehicle state is set. The service tab is hidden only when
     * menuConfig sets hideServiceOutlet to true; a null config leaves the tab visible.
     */
    @Receive("VEHICLE_STATE_UPDATE")
    fun onVehicleStateChange() {
        val vehicleState = Glob.vehicleState ?: return
        updateWebMenu(vehicleState)
        binding.radioButtonService.visibility =
            if (vehicleState.menuConfig?.hideServiceOutlet == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Runs the same prompt sequence as a non-empty bind-info result: notifications, then location,
     * then Bluetooth.
     */
    @Receive("BIND_BIKE_SUCCESS")
    fun onBindBikeSuccess() {
        checkNotificationsEnabled()
        showLocationPermissionAlertIfNeed()
        showBleScanPermissionAlertIfNeed()
    }

    /**
     * The visibility, label and title are set before the null check, so a null menu hides the tab
     * and clears its text. The icon is refetched when either image URL differs from preWebMenu;
     * for example, the same normal URL with a new selected URL still fetches, while both URLs
     * unchanged skips the fetch. The page reloads only when the URL changed and is non-null, and
     * preWebMenu is updated last.
     */
    private fun updateWebMenu(vehicleState: VehicleState) {
        val webMenu = vehicleState.getWebMenu()
        binding.radioButtonWeb.visibility =
            if (webMenu != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.radioButtonWeb.text = webMenu?.buttonName
        webFragment.setTitle(webMenu?.buttonName)
        if (webMenu == null) {
            return
        }
        if (preWebMenu?.buttonImgUrl == webMenu.buttonImgUrl) {
            if (preWebMenu?.buttonSelectedImgUrl != webMenu.buttonSelectedImgUrl) {
                presenter.getMenuDrawable(this, webMenu)
            }
        } else {
            presenter.getMenuDrawable(this, webMenu)
        }

        if (preWebMenu?.url != webMenu.url) {
            webMenu.url?.run {
                webFragment.loadUrl(this, true)
            }
        }
        preWebMenu = webMenu
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the icon gets a 20dp square and is
     * placed in the top slot, above the label.
     */
    override fun onGetMenuDrawableSuccess(drawable: Drawable) {
        drawable.setBounds(0, 0, dip(20), dip(20))
        binding.radioButtonWeb.setCompoundDrawables(null, drawable, null, null)

    }

    private fun getPushUnreadMsg() {
        presenter.getPushUnreadMsg()
    }

    /**
     * An empty list opens no dialog; messages that are null or empty are dropped before the dialog
     * gets its content.
     */
    override fun onGetPushUnreadMsgSuccess(data: List<UnreadPushMsg>) {
        if (data.isEmpty()) {
            return
        }
        val dialog = PushNotifyMsgDialog()
        dialog.content = data.filter { !it.message.isNullOrEmpty() }.map { it.message!! }
        lifecycleDialogHelper.show(dialog)
    }

    companion object {
        private const val EXTRA_FROM_LOGIN = "extra_from_login"
        private const val EXTRA_SHOW_MONITOR = "extra_show_monitor"
        private const val EXTRA_EXIT = "extra_exit"
        /**
         * Three days; getSimExpireItemsIfNeed suppresses the SIM dialog within this window.
         */
        private const val MIN_SHOW_EXPIRE_INTERVAL = DateUtils.DAY_IN_MILLIS * 3
        /**
         * 60*60*1000*24 = 86,400,000 ms, one day; this fits in Int and is widened when compared
         * with the Long timestamp.
         */
        private const val NOTIFY_PERMISSION_CHECK_INTERVAL =
            60 * 60 * 1000 * 24


        /**
         * NEW_TASK allows a non-activity context to start this. CLEAR_TOP together with SINGLE_TOP
         * reuses a running MainActivity: it clears the activities above it and delivers the intent
         * to onNewIntent.
         */
        fun start(context: Context, fromLogin: Boolean = false) {
            val starter = Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_FROM_LOGIN, fromLogin)
            context.startActivity(starter)
        }

        /**
         * Uses the same flags as start; the extra makes onNewIntent return the pager to the
         * monitor page.
         */
        fun showMonitorPage(context: Context) {
            val starter = Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_SHOW_MONITOR, true)
            context.startActivity(starter)
        }

        /**
         * Uses the same flags as start; the extra makes onNewIntent finish the reused instance.
         */
        fun exit(context: Context) {
            val starter = Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_EXIT, true)
            context.startActivity(starter)
        }
    }

    /**
     * Each handler reads its own extra and ignores the intent when that extra is absent; the exit
     * check runs last, after the page reset.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showMonitorIfNeed(intent)
        toUpdateUserInfoIfNeed(intent)
        exitIfNeed(intent)
    }

    private fun toUpdateUserInfoIfNeed(intent: Intent?) {
        val fromLogin = intent?.getBooleanExtra(EXTRA_FROM_LOGIN, false) ?: false
        Glob.accountHelper?.user?.run {
            userImageId?.let { name }
        }

    }

    private fun exitIfNeed(intent: Intent?) {
        if (intent?.getBooleanExtra(EXTRA_EXIT, false) == true) {
            finish()
        }
    }

    private fun showMonitorIfNeed(intent: Intent?) {
        if (intent?.getBooleanExtra(EXTRA_SHOW_MONITOR, false) == true) {
            resetUi()
        }
    }

    /**
     * The web page gets the first chance at back while it is visible; if it consumes the press,
     * nothing else happens. Otherwise, with exitTime starting at 0, a press at t=0 shows the hint,
     * a press at t=1500 ms finishes, and a press at t=2500 ms shows the hint again and resets the
     * timer.
     */
    override fun onBackPressed() {
        if (!webFragment.userVisibleHint || !webFragment.onBackPressed()) {
            if (System.currentTimeMillis() - exitTime > 2000) { //两次点击小于2秒则生效
                exitTime = System.currentTimeMillis()
                Toast.makeText(this, R.string.quit_double_check_tips, Toast.LENGTH_SHORT).show()
            } else {
                finish()
            }
        }
    }


    /**
     * Skips the request only when the dialog was last shown between 1 ms and three days ago. A
     * stored 0 makes diff equal to the current time, so the first call fetches; a stored time in
     * the future gives a negative diff and also fetches. For example, shown two days ago skips,
     * and shown four days ago fetches.
     */
    private fun getSimExpireItemsIfNeed() {
        val diff = System.currentTimeMillis() - showExpireItemTime
        if (1L <= diff && diff < MIN_SHOW_EXPIRE_INTERVAL) {
            return
        }
        presenter.getExpireSimInfo()
    }

    /**
     * The timestamp moves only when items exist, so an empty result does not start the three-day
     * wait.
     */
    override fun onGetExpireSimInfoSuccess(items: List<SimInfo>) {
        if (items.isNotEmpty()) {
            showExpireItemTime = System.currentTimeMillis()
            showSimExpireItemsDialog(items)
        }
    }

    /**
     * The message is formatted with the number of expiring items; the dialog can only be closed by
     * a button.
     */
    private fun showSimExpireItemsDialog(items: List<SimInfo>) {
        val message = getString(R.string.sim_expire_message, items.size)
        AlertDialog.Builder(this, R.style.MyDialog)
            .setCancelable(false)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(R.string.look_now) { _, _ -> startActivity<SimExpireItemActivity>() }
            .setNegativeButton(
                R.string.cancel
            ) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }.setMessage(
                message
            ).show()
    }

    private fun getBindInfoNow() {
        presenter.getBindInfo()
    }

    /**
     * An empty list means no bike is bound and opens the bind dialog; otherwise the permission
     * prompts run in order.
     */
    override fun onGetBindInfoSuccess(bindInfoList: List<BindInfo>) {
        if (bindInfoList.isEmpty()) {
            showBindDialog()
        } else {
            checkNotificationsEnabled()
            showLocationPermissionAlertIfNeed()
            showBleScanPermissionAlertIfNeed()
        }
    }

    /**
     * The bind button opens the mini-program bind page with the current token; the dialog cannot
     * be dismissed by tapping outside it.
     */
    private fun showBindDialog() {
        if (bindDialog == null) {
            bindDialog = AlertDialog.Builder(this)
                .setTitle(R.string.dialog_tip)
                .setPositiveButton(getString(R.string.bind)) { _, _ ->
                    UniMpManager.open(
                        "pages/bindMachine/bindMachine",
                        linkedMapOf("token" to Glob.token)
                    )
                }
                .setNegativeButton(getString(R.string.cancel)) { _: DialogInterface?, _: Int -> }
                .setMessage(getString(R.string.has_not_bind_hint))
                .setCancelable(false)
                .create()
        }
        bindDialog?.show()
    }

    private fun hideBindDialog() {
        bindDialog?.dismiss()
    }

    private fun uploadPushSwitch() {
        presenter.uploadPushSwitch()
    }

    /**
     * Shows the failure description as a short toast; the bind dialog stays hidden.
     */
    override fun onGetBindInfoFailed(desc: String) {
        showErrMsg(desc)
    }

    override fun showErrMsg(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
