/*
 * Exception that carries a numeric BLE result code and a message, with both included in its text.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.R
import com.norrerix.smartbike.utils.ResUtil

class BleError(var errCode: Int, var errMsg: String) : Exception("errCode: $errCode errMsg: $errMsg") {
    fun getErrType(): String {
        // Known negative codes map to fixed localized strings. Any other code, for example -5,
        // falls back to ble_failed_with_code formatted with -5.
        return when (errCode) {
            -2002 -> ResUtil.getString(R.string.device_not_founded)
            -1001 -> ResUtil.getString(R.string.ble_not_opened)
            -1002 -> ResUtil.getString(R.string.ble_not_supported)
            -1004 -> ResUtil.getString(R.string.ble_disconnected)
            -3001 -> ResUtil.getString(R.string.illegal_command)
            -3002 -> ResUtil.getString(R.string.motion_state)
            -3004 -> ResUtil.getString(R.string.ble_error_open_with_key)
            -3005 -> ResUtil.getString(R.string.ble_error_bond_too_much)
            -8001 -> ResUtil.getString(R.string.illegal_key)
            -1 -> ResUtil.getString(R.string.ble_failed)
            -2 -> ResUtil.getString(R.string.timeout)
            else -> ResUtil.getString(R.string.ble_failed_with_code, errCode)
        }
    }
}
