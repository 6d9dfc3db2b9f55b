/*
 * Declares parameter queries and writes for a machine, with names or key/value pairs passed as
 * varargs. Both defaults signal only UnsupportedOperationException, with RxUtil.applySchedulers()
 * applied.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.ble.bean.QueryParamResult
import com.norrerix.smartbike.ble.bean.SetParamResult
import com.norrerix.smartbike.exception.UnsupportedOperationException
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

interface IParamModel {
    /** 查询参数 */
    fun queryParam(machineNO: String, vararg params: String): Observable<QueryParamResult> {
        // The default never reads params, so even an empty vararg yields the same error and no
        // QueryParamResult.
        return Observable.error<QueryParamResult>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 设置参数 */
    fun setParam(machineNO: String, vararg keyValues: Pair<String, String>): Observable<SetParamResult> {
        // Each Pair is a key and value, both Strings; the default ignores them all and emits no
        // SetParamResult.
        return Observable.error<SetParamResult>(UnsupportedOperationException())
                .compose(RxUtil.applySchedulers())
    }
}
