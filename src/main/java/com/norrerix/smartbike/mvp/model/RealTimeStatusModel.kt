/*
 * Keeps the latest real-time status of the current machine, read over BLE. A Timer periodically
 * calls getRealTimeStatusNow, which publishes through a Publisher to observeRealTimeStatus, and
 * each result is stored in realTimeStatus, whose setter broadcasts an Apollo event. Apollo events
 * for machine and BLE changes reset the timer, and lifecycle start and stop events start and stop
 * it.
 */
package com.norrerix.smartbike.mvp.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.RealTimeStatus
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.Publisher
import com.norrerix.smartbike.utils.Timer
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object RealTimeStatusModel : LifecycleObserver {

    var realTimeStatus: RealTimeStatus? = null
        /**
         * Every assignment emits REAL_TIME_STATUS_UPDATE, including null, so listeners are also
         * told when the status is cleared.
         */
        internal set(value) {
            field = value
            Apollo.emit("REAL_TIME_STATUS_UPDATE")
        }

    private var apolloObserver = ApolloLifecycleObserver(RealTimeStatusModel)

    private val publisher = Publisher<Unit, RealTimeStatus> { observeRealTimeStatus() }

    // Polls the real-time status every 15 seconds
    private val timer = Timer(0, 15, TimeUnit.SECONDS) { getRealTimeStatusNow() }

    init {
        apolloObserver.onCreate()
    }

    /**
     * Because this is a getter, each access builds a new model from a fresh BLE factory.
     */
    private val bleRealTimeStatusModel: IRealTimeStatusModel
        get() = ModelFactoryFactory.createBleModelFactory().createRealTimeStatusModel()

    private val machineNO: String?
        get() = Glob.curMachineNo

    @Receive("CURRENT_MACHINE_NO_CHANGE")
    fun onMachineNoChange() {
        // Disabling and then re-enabling puts the timer through an off state even when it was
        // already on; it stays off when no machine is selected.
        realTimeStatus = null
        timer.enable = false
        timer.enable = Glob.curMachineNo != null
    }

    @Receive("BLE_STATE_CHANGE")
    fun onBleConnectStateChange() {
        if (TbitBle.isConnected()) {
            timer.enable = false
            timer.enable = Glob.curMachineNo != null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        timer.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        timer.stop()
    }

    fun getRealTimeStatusNow() {
        publisher.publish(Unit)
    }

    fun setPeriod(period: Long) {
        timer.setPeriod(period)
    }

    internal fun observeRealTimeStatus(): Observable<RealTimeStatus> {
        // With no machine selected, an empty RealTimeStatus() is emitted and stored instead of
        // querying BLE.
        return (machineNO?.let { getRealTimeStatus(it) } ?: Observable.just(RealTimeStatus()))
                .doOnNext {
                    realTimeStatus = it
                }
    }

    private fun getRealTimeStatus(machineNO: String): Observable<RealTimeStatus> {
        return getRealTimeStatusFromBle(machineNO)
    }

    private fun getRealTimeStatusFromBle(machineNO: String): Observable<RealTimeStatus> {
        return bleRealTimeStatusModel.getRealTimeStatus(machineNO)
    }
}
