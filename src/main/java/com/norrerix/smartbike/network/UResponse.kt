/*
 * Gson target for the server's response envelope: data holds the typed payload, and msg and code
 * describe a failure.
 */
package com.norrerix.smartbike.network

import com.google.gson.annotations.SerializedName

class UResponse<T>(
    @SerializedName(value = "ret", alternate = ["res"])
    val resultCode: Int = -1,
    @SerializedName(value = "msg")
    val message: String = "",
    @SerializedName(value = "code")
    val errCode: Int = 0,
    @SerializedName(value = "data")
    val data: T?
) {
    /**
     * Only a result code of exactly 1 counts as success; any other value, 0 included, is treated
     * as an error.
     */
    val isError: Boolean get() = !(resultCode == 1)
}
