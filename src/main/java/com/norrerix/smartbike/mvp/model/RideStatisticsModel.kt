/*
 * Keeps the latest ride statistics for the current machine number and refreshes them on a timer
 * while an observed lifecycle is started. Each timer tick publishes through the Publisher, whose
 * source fetches statistics from the network model and stores each result in rideStatistics. That
 * setter emits RIDE_STATISTICS_UPDATE over Apollo. Machine-number and Bluetooth events received
 * through Apollo clear the value or re-enable the timer.
 */
package com.norrerix.smartbike.mvp.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.RideStatistics
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.Publisher
import com.norrerix.smartbike.utils.Timer
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object RideStatisticsModel: LifecycleObserver {
    private var apolloObserver = ApolloLifecycleObserver(this)
    private val timer = Timer(0, 15, TimeUnit.SECONDS, { getRideStatisticsNow() })

    var rideStatistics: RideStatistics? = null
        /**
         * Every assignment emits the update event, including null and a value equal to the old
         * one.
         */
        private set(value) {
            field = value
            Apollo.emit("RIDE_STATISTICS_UPDATE")
        }

    private val publisher = Publisher<Boolean, RideStatistics> { getRideStatistics() }

    private fun getNetRideStatisticsModel() = ModelFactoryFactory.createNetModelFactory().createRideStatisticsModel()
    private fun getBleRideStatisticsModel() = ModelFactoryFactory.createBleModelFactory().createRideStatisticsModel()

    private fun getMachineNO(): String? = Glob.curMachineNo

    init {
        // Runs once, the first time the object is accessed, because it sits in the object's init
        // block.
        apolloObserver.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        //每15秒获取一次
        timer.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        timer.stop()
    }

    @Receive("CURRENT_MACHINE_NO_CHANGE")
    fun onMachineNoChange() {
        rideStatistics = null
        // Enable is forced to false before being set again, so it passes through false even when
        // it was already true. It ends true only when a machine number is set.
        timer.enable = false
        timer.enable = Glob.curMachineNo != null
    }

    @Receive("BLE_STATE_CHANGE")
    fun onBleConnectStateChange() {
        // Only a connected state re-enables the timer; a disconnect leaves it as it was.
        if (TbitBle.isConnected()) {
            timer.enable = false
            timer.enable = Glob.curMachineNo != null
        }
    }

    private fun getRideStatisticsNow() {
        publisher.publish(false)
    }

    private fun getRideStatistics(): Observable<RideStatistics> {
        // With no machine number the stream is empty, so doOnNext never runs and the previous
        // value stays.
        return (getMachineNO()?.let { getRideStatistics(it) } ?: Observable.empty())
                .doOnNext {
                    rideStatistics = it
                }
    }

    fun getRideStatistics(machineNo: String) = getNetRideStatisticsModel().getRideStatistics(machineNo)
    fun getRideStatisticsByTime(machineNo: String, dateStamp: Long) = getNetRideStatisticsModel().getRideStatisticsByTime(machineNo, dateStamp)
}
