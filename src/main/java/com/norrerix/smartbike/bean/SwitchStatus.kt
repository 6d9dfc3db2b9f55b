/*
 * Gson model of one switch: "switchType" fills type, "switchStatus" fills status.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class SwitchStatus {
    @SerializedName("switchType")
    var type: Int = 0
        private set
    @SerializedName("switchStatus")
    var status: Boolean = false
        private set

}
