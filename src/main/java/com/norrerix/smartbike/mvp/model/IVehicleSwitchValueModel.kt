/*
 * Declares reading and writing a vehicle's switch values by machine number. Both defaults signal
 * only UnsupportedOperationException, with RxUtil.applySchedulers() applied.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.bean.VehicleSwitchValue
import com.norrerix.smartbike.exception.UnsupportedOperationException
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

interface IVehicleSwitchValueModel {
    /** 获取车辆开关值 */
    fun getVehicleSwitchValue(machineNo: String?): Observable<VehicleSwitchValue> {
        return Observable.error<VehicleSwitchValue>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 设置车辆开关值 */
    fun setVehicleSwitchValue(machineNo: String?, switchType: String, switchValue: Int): Observable<Unit> {
        // Success is typed as Unit and so carries no data. The default ignores switchType and
        // switchValue and emits only the error.
        return Observable.error<Unit>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }
}
