/*
 * Acts as one singleton model for several model interfaces, with the battery-plan interface
 * delegated to BatteryPlanModel. Machine status is fetched from the network, enriched with a
 * second advert-switch request, cached, and returned through the shared schedulers. Ride
 * statistics calls are handed straight to NormalRideStatisticsModel.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.RideStatistics
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object OnlyBleNetModel : IMachineStatusModel, IRideStatisticsModel, ICtrlModel,
        IRealTimeStatusModel, IParamModel, IVehicleSwitchValueModel, IBondModel,
        IBatteryPlanModel by BatteryPlanModel {
    override fun getMachineStatus(machineNO: String): Observable<VehicleState> {
        return RxUtil.requestNetwork(RetrofitClient.client
                .getMachineStatus(Glob.token, machineNO, FlavorConfig.mapFactory.type))
                .flatMap {
                    // A second request for the same machine runs after the status arrives; its
                    // boolean means the advert is hidden, so showAdvert is set to its negation on
                    // the same state object.
                    RxUtil.requestNetwork(RetrofitClient.client.getAdvertSwitch(Glob.token, machineNO))
                            .map { hiddenAdvert -> it.apply { showAdvert = !hiddenAdvert } }
                }
                .doOnNext { CacheModel.saveVehicleState(machineNO, it) }
                .compose(RxUtil.applySchedulers())
    }

    override fun getRideStatistics(machineNo: String): Observable<RideStatistics> {
        return NormalRideStatisticsModel.getRideStatistics(machineNo)
    }

    override fun getRideStatisticsByTime(machineNo: String, dateStamp: Long): Observable<List<RideStatistics>> {
        return NormalRideStatisticsModel.getRideStatisticsByTime(machineNo, dateStamp)
    }
}
