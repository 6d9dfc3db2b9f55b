/*
 * Gson-parsed push message: numeric type defaulting to 1, plus params string.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class PushMsg {
    @SerializedName("type")
    val type = 1
    @SerializedName("params")
    var params: String? = null
        private set
}
