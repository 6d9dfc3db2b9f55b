/*
 * Declares how to fetch a vehicle's RealTimeStatus by machine number; the default signals only
 * UnsupportedOperationException, so an implementer must override it.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.bean.RealTimeStatus
import com.norrerix.smartbike.exception.UnsupportedOperationException
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

interface IRealTimeStatusModel {
    /** 获取 */
    fun getRealTimeStatus(machineNO: String): Observable<RealTimeStatus> {
        return Observable.error<RealTimeStatus>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }
}
