/*
 * Writes and reads a vehicle's switch values on the server, sending the login token from Glob with
 * each request and wrapping it in RxUtil's request and scheduler helpers.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.VehicleSwitchValue
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object NetVehicleSwitchValueModel : IVehicleSwitchValueModel {
    /**
     * A null machineNo is passed to the client as it is, and the Unit result tells callers only
     * whether the call succeeded or failed.
     */
    override fun setVehicleSwitchValue(machineNo: String?, switchType: String, switchValue: Int): Observable<Unit> {
        return RxUtil.requestNetwork(RetrofitClient.client.setVehicleSwitchValue(Glob.token, machineNo,
                switchType, switchValue))
                .compose(RxUtil.applySchedulers())
    }

    override fun getVehicleSwitchValue(machineNo: String?): Observable<VehicleSwitchValue> {
        return RxUtil.requestNetwork(RetrofitClient.client.getVehicleSwitchValue(Glob.token, machineNo))
                .compose(RxUtil.applySchedulers())
    }
}
