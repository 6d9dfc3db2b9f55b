/*
 * Declares a way to read a vehicle's state as a VehicleState by machine number; by default it
 * signals only UnsupportedOperationException, so an implementer must override it.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.exception.UnsupportedOperationException
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

interface IMachineStatusModel {
    /** 获取车辆状态 */
    fun getMachineStatus(machineNO: String): Observable<VehicleState> {
        return Observable.error<VehicleState>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }
}
