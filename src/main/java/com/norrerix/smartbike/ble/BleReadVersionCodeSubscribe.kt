/*
 * Queries the "BLE_VER" parameter through the shared query flow and returns the string found under
 * that key; if it is absent, a BleError with code -1 is thrown.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.ble.bean.QueryParamResult

class BleReadVersionCodeSubscribe : AbsBleParamQueryOnSubscribe<String>() {
    override val stringValue: String
        get() = "BLE_VER"

    override val errorMsg: String
        get() = "ble read version code failed"

    override fun onGetValue(result: QueryParamResult) = result.successes[stringValue] as String? ?: throw BleError(-1, errorMsg)
}
