/*
 * Reads the bike's state over BLE and turns it into a cached VehicleState. The read is subscribed
 * on the main thread, the mapping runs on an IO thread, and results come back on the main thread.
 * Each emission may also store its paired no-sense type, and the built state is saved before it is
 * emitted.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.bean.BatteryPlan
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.ble.BleReadStateOnSubscribe
import com.norrerix.tbitblesdk.Bike.model.BikeState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object BleModel : IBleModel {

    override fun getMachineStatus(machineNO: String): Observable<VehicleState> {

        return Observable.create(BleReadStateOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map {
                    if (it.second != null) {
                        CacheModel.saveNoSenseType(machineNO, it.second!!)
                    }
                    val info = createVehicleState(machineNO, it.first)
                    CacheModel.saveVehicleState(machineNO, info)
                    info
                }
                .observeOn(AndroidSchedulers.mainThread())

    }

    private fun createVehicleState(machineNO: String, bikeState: BikeState): VehicleState {
        // Starts from the cached state, so any field not set below keeps its earlier value.
        val vehicleState = CacheModel.getVehicleState(machineNO) ?: VehicleState()
        val batteryScope = CacheModel.getBatteryScope(machineNO)
        val batteryPlan = if (batteryScope != null) BatteryPlan(batteryScope) else null

        vehicleState.machineNO = machineNO
        vehicleState.lock = bikeState.systemState[0] == 1
        // Start needs element 0 to be 0 while lock needs it to be 1, so lock and start are never
        // both true.
        vehicleState.start = bikeState.systemState[0] == 0 && bikeState.systemState[3] == 1
        vehicleState.power = bikeState.systemState[4] == 0 || bikeState.systemState[5] == 0

        // Without a stored battery scope, the battery fields keep their cached values.
        if (batteryPlan != null) {
            // For example, a battery of 48000 gives eu 48, stored as "48000"; 1200000 gives 1200,
            // stored unchanged.
            val eu = (bikeState.battery / 1000).toInt()

            // Only the stored value is scaled up; the plan lookups use the unscaled one
            vehicleState.batteryEU = (if (eu < 1000) eu * 1000 else eu).toString()
            vehicleState.bleBattery = bikeState.battery
            vehicleState.powerRemain = batteryPlan.getPercent(eu).toString()
            vehicleState.mileageRemain = batteryPlan.getMile(eu)
        }

        return vehicleState
    }

}
