/*
 * Sends and fetches a vehicle's detail record over the network, reading Glob.token on every call
 * and running each request through RxUtil.requestNetwork and applySchedulers.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.VehicleDetail
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object VehicleDetailModel {

    /**
     * Uploads the token plus nine VehicleDetail fields positionally, so their order must match
     * setVehicleDetail's parameter list.
     */
    fun setVehicleSwitchValue(vehicleDetail: VehicleDetail): Observable<Unit> = RxUtil.requestNetwork(RetrofitClient.client.setVehicleDetail(
            Glob.token,
            vehicleDetail.machineNo,
            vehicleDetail.simNo,
            vehicleDetail.simServiceStatus,
            vehicleDetail.carColor,
            vehicleDetail.carType,
            vehicleDetail.carBrand,
            vehicleDetail.price,
            vehicleDetail.buyTime,
            vehicleDetail.managerTime)).compose(RxUtil.applySchedulers())!!

    /**
     * A null machineNo is forwarded unchanged.
     */
    fun getVehicleSwitchValue(machineNo: String?): Observable<VehicleDetail> = RxUtil.requestNetwork(
            RetrofitClient.client.getVehicleDetail(
                    Glob.token, machineNo
            )).compose(RxUtil.applySchedulers())!!
}
