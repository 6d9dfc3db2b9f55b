/*
 * Gson-filled command reply holding a message and an integer success code, defaulting to null and
 * 0.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class CommandRes {
    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("success")
    var success = 0
        private set

}
