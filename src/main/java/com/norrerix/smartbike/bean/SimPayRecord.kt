package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class SimPayRecord {
    @SerializedName("payTime")
    var payTime: String? = null

    @SerializedName("money")
    var money: Float = 0f

    @SerializedName("machineNo")
    var machineNo: String? = null
}
