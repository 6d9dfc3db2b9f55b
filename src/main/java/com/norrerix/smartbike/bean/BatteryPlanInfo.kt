/*
 * Gson-mapped battery scheme summary with voltage, creation time, name, scheme id and binding
 * status.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class BatteryPlanInfo {
    @SerializedName("batteryVoltage")
    var batteryVoltage: Int? = null
        private set

    @SerializedName("createTime")
    var createTime: String? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("schemeId")
    var schemeId: Int = 0
        private set

    /**
     * isBind treats any nonzero status as bound; 0, also the default when the key is missing,
     * means unbound.
     */
    @SerializedName("status")
    var status: Int = 0
        private set

    /**
     * 是否绑定
     * @return true: 已绑定
     */
    fun isBind()= status != 0
}
