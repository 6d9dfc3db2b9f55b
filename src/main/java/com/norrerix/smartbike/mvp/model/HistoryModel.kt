/*
 * Requests a machine's track points and its paged ride records from the shared Retrofit client
 * using the current Glob.token and FlavorConfig.mapFactory.type. Both results run through
 * RxUtil.requestNetwork and RxUtil.applySchedulers.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.RideRecordResult
import com.norrerix.smartbike.bean.TrackPoint
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.network.PageResponse
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

internal object HistoryModel {

    /**
     * startTime and endTime are sent as startTimeST and endTimeST, and nulls are passed through
     * unchanged.
     */
    fun getHistory(
        machineNo: String?,
        startTime: Long?,
        endTime: Long?
    ): Observable<List<TrackPoint>> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.getHistory(
                token = Glob.token,
                machineNo = machineNo,
                startTimeST = startTime,
                endTimeST = endTime,
                mapType = FlavorConfig.mapFactory.type
            )
        ).compose(RxUtil.applySchedulers())
    }

    /**
     * Returns one page wrapped in PageResponse. The caller advances pageNO to fetch further pages.
     */
    fun getRideRecord(
        machineNo: String?,
        pageNO: Int,
        rowCount: Int
    ): Observable<PageResponse<RideRecordResult>> {
        // pageNO and rowCount are sent as the pageNO and rowCount fields. The map type is included
        // so records match the current map.
        return RxUtil.requestNetwork(RetrofitClient.client.getRideRecord(
            token = Glob.token,
            machineNo = machineNo,
            pageNo = pageNO,
            rowCount = rowCount,
            mapType = FlavorConfig.mapFactory.type
        ))
            .compose(RxUtil.applySchedulers())
    }
}
