/*
 * Wraps the battery-plan endpoints of RetrofitClient. Each method adds Glob.token, runs the call
 * through RxUtil.requestNetwork and applies RxUtil.applySchedulers. No state is kept between
 * calls.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.BatteryPlanInfo
import com.norrerix.smartbike.bean.BatteryScope
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object BatteryPlanModel : IBatteryPlanModel {

    fun getBatteryPlan(schemeId: Int): Observable<List<BatteryScope>> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.getBatteryPlan(
                Glob.token,
                schemeId
            )
        )
            .compose(RxUtil.applySchedulers())
    }

    override fun setBatteryPlanInfo(
        machineNo: String?,
        batteryPlanInfo: BatteryPlanInfo
    ): Observable<Unit> {
        // Only schemeId from batteryPlanInfo reaches the server; its other fields are ignored.
        // machineNo may be null and is passed through as given.
        return RxUtil.requestNetwork(
            RetrofitClient.client.setBatteryPlanInfo(
                Glob.token,
                machineNo,
                batteryPlanInfo.schemeId
            )
        ).compose(RxUtil.applySchedulers())
    }

    override fun getAllBatteryPlanInfo(machineNo: String?): Observable<List<BatteryPlanInfo>> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.getAllBatteryPlanInfo(
                Glob.token,
                machineNo
            )
        ).compose(RxUtil.applySchedulers())
    }


}
