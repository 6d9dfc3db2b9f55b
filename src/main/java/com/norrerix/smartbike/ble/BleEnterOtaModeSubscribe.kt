/*
 * Sends the parameter query "ble_fota" through the base query class and passes the
 * QueryParamResult on unchanged.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.ble.bean.QueryParamResult

class BleEnterOtaModeSubscribe : AbsBleParamQueryOnSubscribe<QueryParamResult>() {
    override val stringValue: String
        get() = "ble_fota"
    override val errorMsg: String
        get() = "ble read version code failed"

    override fun onGetValue(result: QueryParamResult): QueryParamResult {
        return result
    }
}
