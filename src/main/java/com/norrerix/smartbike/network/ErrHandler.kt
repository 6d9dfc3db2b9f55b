/*
 * Turns any throwable into a message or a numeric code for the user. It checks NetworkErr first
 * and BleError second, and only then falls back to a generic string chosen by whether the device
 * is connected.
 */
package com.norrerix.smartbike.network

import com.norrerix.smartbike.R
import com.norrerix.smartbike.ble.BleError
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.NetworkUtils
import com.norrerix.smartbike.utils.ResUtil

object ErrHandler {
    fun getErrMsg(throwable: Throwable): String {
        if (throwable is NetworkErr) {
            return throwable.errMsg
        }
        if (throwable is BleError) {
            return throwable.getErrType()
        }
        // When the device is connected, the error is unexpected, so its stack trace is printed;
        // when offline, only the disconnected text is returned.
        return if (NetworkUtils.isNetworkConnected(ContextUtil.getContext())) {
            throwable.printStackTrace()
            ResUtil.getString(R.string.network_error)
        } else ResUtil.getString(R.string.network_disconnected)
    }

    fun getErrCode(throwable: Throwable): Int {
        if (throwable is NetworkErr) {
            return throwable.errCode
        }
        // -1 stands for any throwable that is not a NetworkErr.
        return -1
    }

    // -1002: the server reports the user as not logged in
    fun isUnLoginError(throwable: Throwable): Boolean {
        return throwable is NetworkErr && throwable.errCode == -1002
    }
}
