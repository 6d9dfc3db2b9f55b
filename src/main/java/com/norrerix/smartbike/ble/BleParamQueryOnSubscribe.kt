/*
 * Queries one or more named parameters by joining them with semicolons, so ("a", "b") gives "a;b".
 * The result is returned unchanged.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.ble.bean.QueryParamResult

class BleParamQueryOnSubscribe(vararg params: String) : AbsBleParamQueryOnSubscribe<QueryParamResult>() {
    override fun onGetValue(result: QueryParamResult): QueryParamResult {
        return result
    }

    override val stringValue = params.joinToString(";")
    override val errorMsg: String
        get() = "ble query failed"
}
