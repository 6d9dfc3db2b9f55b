/*
 * Fetches a vehicle's status from the server, then makes a second request for its advert switch,
 * and merges the two into one VehicleState. The merged state is cached and then emitted to the
 * caller.
 */
package com.norrerix.smartbike.mvp.model

import android.util.Log
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object NetMachineStatusModel : IMachineStatusModel {
    override fun getMachineStatus(machineNO: String): Observable<VehicleState> {
        Log.d("dd", "========刷新接口获取图标状态")
        return RxUtil.requestNetwork(RetrofitClient.client.getMachineStatus(Glob.token, machineNO,
                FlavorConfig.mapFactory.type))
                .flatMap { vehicleState ->
                    RxUtil.requestNetwork(RetrofitClient.client.getAdvertSwitch(Glob.token, machineNO))
                            .map { it1 ->
                                vehicleState.showAdvert = !it1
                                // The switch value is inverted, so a true value from the server
                                // sets showAdvert to false.
                                vehicleState
                            }
                }
                .doOnNext {
                    // An error in either request skips this step, so the cache only ever receives
                    // a complete merged state.
                    CacheModel.saveVehicleState(machineNO, it)
                }
                .compose(RxUtil.applySchedulers())
    }
}
