package com.norrerix.smartbike.mvp.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.Publisher
import com.norrerix.smartbike.utils.Timer
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The state of the current machine: read over BLE while connected, else from the server, cached
 * by CacheModel, polled every 15 seconds while an owner is started. Each new state emits
 * VEHICLE_STATE_UPDATE.
 */
object MachineStatusModel : LifecycleObserver {

    private var vehicleState: VehicleState? = null
        set(value) {
            field = value
            Apollo.emit("VEHICLE_STATE_UPDATE")
        }

    private var apolloObserver = ApolloLifecycleObserver(this)

    private val publisher = Publisher<String, VehicleState>(true, ::loadMachineStatus)

    private val timer = Timer(0, 15, TimeUnit.SECONDS) { getMachineStatusNow() }

    init {
        apolloObserver.onCreate()
    }

    /**
     * The last state read, or the cached one of the current machine before the first read.
     */
    fun getVehicleState(): VehicleState? =
        vehicleState ?: Glob.curMachineNo?.let { CacheModel.getVehicleState(it) }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        timer.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        timer.stop()
    }

    @Receive("MACHINE_STATUS_REFRESH")
    fun refreshData() {
        getMachineStatusNow()
    }

    @Receive("BLE_STATE_CHANGE")
    fun onBleConnectStateChange() {
        // The source changes with the connection, so the state is read again at once.
        getMachineStatusNow()
    }

    @Receive("RESTART_MACHINE_STATUS_TIMER")
    fun restartTimer() {
        timer.reStart()
    }

    @Receive("CURRENT_MACHINE_NO_CHANGE")
    fun onMachineNoChange() {
        vehicleState = Glob.curMachineNo?.let { CacheModel.getVehicleState(it) }
        timer.enable = false
        timer.enable = Glob.curMachineNo != null
    }

    @Receive("BIKE_STATE_CHANGE")
    fun getMachineStatusNow() {
        Glob.curMachineNo?.let { publisher.publish(it) }
    }

    /**
     * With useCache the cached state is shown first, then the one read.
     */
    fun getMachineStatusNow(useCache: Boolean) {
        if (useCache) {
            Glob.curMachineNo?.let { CacheModel.getVehicleState(it) }?.let { vehicleState = it }
        }
        getMachineStatusNow()
    }

    private fun loadMachineStatus(machineNo: String): Observable<VehicleState> {
        val net = ModelFactoryFactory.createNetModelFactory().createMachineStatusModel()
            .getMachineStatus(machineNo)
        val state = if (TbitBle.isConnected()) {
            ModelFactoryFactory.createBleModelFactory().createMachineStatusModel()
                .getMachineStatus(machineNo)
                .onErrorResumeNext { _: Throwable -> net }
        } else {
            net
        }
        return state.doOnNext {
            // A result that comes back after the machine was changed is dropped.
            if (machineNo == Glob.curMachineNo) vehicleState = it
        }
    }
}
