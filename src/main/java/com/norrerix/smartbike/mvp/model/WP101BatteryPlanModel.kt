/*
 * Writes a battery plan to the vehicle over BLE. It can first set the battery voltage parameter,
 * then loads the plan for the scheme id and sends it, emitting Unit when done.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.bean.BatteryPlanInfo
import com.norrerix.smartbike.ble.BleParamSetOnSubscribe
import com.norrerix.smartbike.ble.BleSetBatteryPlanOnSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object WP101BatteryPlanModel : IBatteryPlanModel {
    /**
     * Uses the interface's default implementation unchanged.
     */
    override fun getAllBatteryPlanInfo(machineNo: String?): Observable<List<BatteryPlanInfo>> {
        return super.getAllBatteryPlanInfo(machineNo)
    }

    override fun setBatteryPlanInfo(
        machineNo: String?, batteryPlanInfo: BatteryPlanInfo
    ): Observable<Unit> {
        // Without a voltage, the chain starts from Observable.just(1), so the plan is still
        // fetched and sent.
        val obs: Observable<out Any> = batteryPlanInfo.batteryVoltage?.let {
            Observable.create(
                BleParamSetOnSubscribe(
                    "battscheme" to it.toString()
                )
            )
        } ?: Observable.just(1)
        //设置电池，设置电池方案
        return obs.flatMap {
            // Each item from the previous step triggers one plan lookup, and each resulting scope
            // list triggers one BLE send.
            BatteryPlanModel.getBatteryPlan(
                batteryPlanInfo.schemeId
            )
        }.flatMap { batteryScopes ->
            Observable.create<Int>(
                BleSetBatteryPlanOnSubscribe(
                    batteryScopes
                )
            )
        }.subscribeOn(
            AndroidSchedulers.mainThread()
        ).observeOn(AndroidSchedulers.mainThread())
            .map { Unit }
    }
}
