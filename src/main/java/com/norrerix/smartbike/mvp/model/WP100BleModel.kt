/*
 * Supplies WP100 vehicle data over Bluetooth as RxJava Observables. Real-time status reads come
 * from getRealTimeStatusImpl through one shared Publisher keyed by machine number, used by both
 * getRealTimeStatus and getMachineStatus. getMachineStatus turns each status, on the io scheduler,
 * into a VehicleState merged with the cached one, saves it to CacheModel and delivers on the main
 * thread. Switch-value operations are delegated to WP100VehicleSwitchValueModel.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.bean.BatteryPlanInfo
import com.norrerix.smartbike.bean.RealTimeStatus
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.ble.BleReadRealTimeStatusOnSubscribe
import com.norrerix.smartbike.ble.BleSetBatteryPlanOnSubscribe
import com.norrerix.smartbike.utils.Publisher

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * WP100的蓝牙相关model
 */
object WP100BleModel : IBleModel, IVehicleSwitchValueModel by WP100VehicleSwitchValueModel {

    /**车辆实时状态发布器*/
    private val publisher : Publisher<String, RealTimeStatus> = Publisher(true, ::getRealTimeStatusImpl)

    override fun getMachineStatus(machineNO: String) : Observable<VehicleState> {
        return publisher.publish(machineNO)
                .observeOn(Schedulers.io())
                .map {
                    // The no-sense type is cached on the io thread before the state is built.
                    CacheModel.saveNoSenseType(machineNO, it.noSenseType)
                    createVehicleState(machineNO, it).apply {
                        CacheModel.saveVehicleState(machineNO, this)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun createVehicleState(machineNO: String, realTimeStatus: RealTimeStatus) : VehicleState {
        // Starting from the cached state keeps fields not set here; a new VehicleState is used
        // only when nothing is cached.
        return (CacheModel.getVehicleState(machineNO) ?: VehicleState()).apply {
            this.machineNO = machineNO
            this.lock = realTimeStatus.lock
            this.power = realTimeStatus.power
            this.start = realTimeStatus.start
            this.headlight = realTimeStatus.headlight
            // A missing voltage becomes 0, so batteryEU is "0.0"; 3.7 gives "3700.0", while 48000
            // stays "48000.0".
            val voltage = realTimeStatus.voltage ?: 0f
            // 电压值小于1000时按×1000换算
            this.batteryEU = (if (voltage < 1000f) voltage * 1000 else voltage).toString()
            this.powerRemain = realTimeStatus.powerRemain?.toString()
            this.mileageRemain = realTimeStatus.mileageRemain?.toFloat()
        }
    }

    override fun getRealTimeStatus(machineNO: String) : Observable<RealTimeStatus> {
        return publisher.publish(machineNO)
    }

    private fun getRealTimeStatusImpl(machineNO: String): Observable<RealTimeStatus> {
        return Observable.create(BleReadRealTimeStatusOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun setBatteryPlanInfo(machineNo: String?, batteryPlanInfo: BatteryPlanInfo): Observable<Unit> {
        // Each plan emitted for the scheme id starts its own Bluetooth write, and every write
        // result is mapped to Unit.
        return BatteryPlanModel.getBatteryPlan(batteryPlanInfo.schemeId).flatMap {
                    Observable.create(BleSetBatteryPlanOnSubscribe(it))
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { Unit }
    }
}
