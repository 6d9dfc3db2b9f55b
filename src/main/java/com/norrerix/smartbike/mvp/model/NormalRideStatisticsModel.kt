/*
 * Loads ride statistics for one vehicle from the server, either as one overall result or as a list
 * for a date stamp, with the Glob token and RxUtil wrappers on both calls.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.RideStatistics
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object NormalRideStatisticsModel : IRideStatisticsModel {
    override fun getRideStatistics(machineNo: String): Observable<RideStatistics> {
        return RxUtil.requestNetwork(RetrofitClient.client.getRideStatistics(Glob.token, machineNo))
                .compose(RxUtil.applySchedulers())
    }

    /**
     * dateStamp goes to the client unchanged, and the list comes back without filtering or
     * sorting.
     */
    override fun getRideStatisticsByTime(machineNo: String, dateStamp: Long): Observable<List<RideStatistics>> {
        return RxUtil.requestNetwork(RetrofitClient.client.getRideStatisticsByTime(Glob.token, machineNo, dateStamp))
                .compose(RxUtil.applySchedulers())
    }
}
