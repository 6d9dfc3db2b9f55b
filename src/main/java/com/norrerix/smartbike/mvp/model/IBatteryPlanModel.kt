/*
 * Declares battery-plan reads and writes whose default bodies emit the app's
 * UnsupportedOperationException. An implementation overrides only what its machine supports.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.bean.BatteryPlanInfo
import com.norrerix.smartbike.exception.UnsupportedOperationException
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

interface IBatteryPlanModel {

    fun getAllBatteryPlanInfo(machineNo: String?): Observable<List<BatteryPlanInfo>> = Observable.error<List<BatteryPlanInfo>>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())

    fun setBatteryPlanInfo(machineNo: String?, batteryPlanInfo: BatteryPlanInfo): Observable<Unit> = Observable.error<Unit>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())

}
