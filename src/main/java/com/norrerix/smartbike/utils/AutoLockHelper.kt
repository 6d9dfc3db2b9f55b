/*
 * Keeps AutoLockService running or stopped to match the stored auto-lock setting, the INDUCTION
 * feature flag, whether the app is started, GPS, Bluetooth and the current machine number. Every
 * trigger (setting changes, @Receive events, lifecycle start and stop, Bluetooth and location
 * broadcasts) ends in startOrStopAutoLock, which re-checks all of these conditions. startCount is
 * shared state that counts lifecycle starts not yet matched by stops. The broadcast receiver is
 * registered on start and unregistered on the last stop, unless auto lock is fully enabled.
 */
package com.norrerix.smartbike.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.mvp.model.FunSettingModel
import com.norrerix.smartbike.service.AutoLockService
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.Delegates

object AutoLockHelper : BroadcastReceiver(), LifecycleObserver {

    private const val BLUETOOTH_ACTION = "android.bluetooth.adapter.action.STATE_CHANGED"
    private const val LOCATION_ACTION = "android.location.PROVIDERS_CHANGED"

    /**
     * Created lazily on the first onStart, so a change in the location provider or the Bluetooth
     * adapter state re-checks the service.
     */
    private val receiverLifecycleObserver by lazy {
        ReceiverLifecycleObserver(
            ContextUtil.getContext(),
            this,
            LOCATION_ACTION,
            BLUETOOTH_ACTION
        )
    }
    private val apolloLifecycleObserver = ApolloLifecycleObserver(this)
    /**
     * While this is nonzero, the service may run even when auto lock is off.
     */
    private val startCount = AtomicInteger(0)

    /**
     * The setting is persisted under "AUTO_LOCK" and defaults to false, and the lambda re-checks
     * the service state.
     */
    var autoLock: Boolean by DefaultLocalLoader("AUTO_LOCK", false, Boolean::class.java) { _, _, _ ->
        startOrStopAutoLock()
    }

    /**
     * Delegates.observable runs the callback after every assignment, even when the value is
     * unchanged. Only updateAutoLock assigns this property.
     */
    private var funAutoLockImpl: Boolean by Delegates.observable(false) { _, _, _ ->
        startOrStopAutoLock()
    }
    val funAutoLock: Boolean
        get() = funAutoLockImpl

    fun init() {
        apolloLifecycleObserver.onCreate()
        // funAutoLockImpl starts false, so this branch runs only if updateAutoLock has already set
        // it.
        if (autoLock && funAutoLock) {
            startOrStopAutoLock()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Both onStart and onStop skip all work while Glob.isUniOpen is true.
        if (Glob.isUniOpen) return
        startCount.incrementAndGet()
        startOrStopAutoLock()
        receiverLifecycleObserver.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (Glob.isUniOpen) return
        // Only the stop that matches the last start acts. For example, after two starts and one
        // stop the count is 1 and nothing happens.
        if (startCount.decrementAndGet() == 0) {
            /**
             * 开启自动落锁 不注销receiver
             */
            if (!autoLock || !funAutoLock) {
                // The receiver stays registered while auto lock is fully enabled, so Bluetooth and
                // GPS changes in the background still start or stop the service.
                receiverLifecycleObserver.onDestroy()
            }
            startOrStopAutoLock()
        }
    }

    /**
     * The intent's content is ignored, and any registered broadcast simply re-checks the service.
     */
    override fun onReceive(context: Context, intent: Intent) {
        startOrStopAutoLock()
    }


    @Receive(
        "VEHICLE_STATE_UPDATE",
        "FUN_SETTING_UPDATE"
    )
    fun updateAutoLock() {
        // INDUCTION must be enabled in FunSettingModel and also listed in Glob.funCodes, and the
        // assignment triggers a re-check.
        funAutoLockImpl = FunSettingModel.isFunEnable("INDUCTION") && Glob.funCodes.contains("INDUCTION")
    }

    @Receive("LOGOUT")
    fun onLogout() {
        // Stops the service without a re-check, so a later trigger can start it again.
        stopAutoLockService()
    }

    @Receive("CURRENT_MACHINE_NO_CHANGE")
    fun onMachineNoChange() {
        startOrStopAutoLock()
    }

    internal fun startOrStopAutoLock() {
        // && binds tighter than ||. For example, with autoLock true, funAutoLock false and
        // startCount 1, the service runs if GPS is on, Bluetooth is on and curMachineNo is
        // non-null.
        if ((autoLock && funAutoLock || startCount.get() != 0) && LocationUtil.isGpsEnabled() && isBleEnable() && Glob.curMachineNo != null) {
            startAutoLockService()
        } else {
            stopAutoLockService()
        }
    }

    private fun isBleEnable(): Boolean {
        val context = ContextUtil.getContext()
        return if (BleUtils.checkIfSupportBle(ContextUtil.getContext()) && BleUtils.getAdapter(context) != null) {
            BleUtils.getAdapter(context)?.isEnabled ?: false
        } else {
            false
        }
    }

    private fun stopAutoLockService() {
        val intent = Intent(ContextUtil.getContext(), AutoLockService::class.java)
        ContextUtil.getContext().stopService(intent)
    }

    private fun startAutoLockService() {
        val intent = Intent(ContextUtil.getContext(), AutoLockService::class.java)
        // From Android O, startForegroundService is required for starts from the background, and
        // the platform then expects the service to call startForeground soon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextUtil.getContext().startForegroundService(intent)
        } else {
            ContextUtil.getContext().startService(intent)
        }
    }
}
