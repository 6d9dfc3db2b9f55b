/*
 * Declares ride statistics lookups by machine number, either as a single RideStatistics or as a
 * list for a given dateStamp. Both defaults signal only UnsupportedOperationException.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.bean.RideStatistics
import com.norrerix.smartbike.exception.UnsupportedOperationException
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

interface IRideStatisticsModel {
    /** 获取 */
    fun getRideStatistics(machineNo: String): Observable<RideStatistics> {
        return Observable.error<RideStatistics>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 根据时间获取 */
    fun getRideStatisticsByTime(machineNo: String, dateStamp: Long): Observable<List<RideStatistics>> {
        // The result is a List, so one dateStamp can map to several RideStatistics. The default
        // emits the error, not an empty list.
        return Observable.error<List<RideStatistics>>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }
}
