/*
 * Read-only Gson model of a device's SIM card details. Every field is nullable and stays null when
 * the response omits its key.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class SimInfo {
    //SIM状态
    @SerializedName("state")
    var state: Int? = null
        private set

    //最后一次续费时间
    @SerializedName("activeTime")
    var activeTime: String? = null
        private set

    //到期时间
    @SerializedName("expireTime")
    var expireTime: String? = null
        private set

    //设备IMEI
    @SerializedName("machineNo")
    var machineNo: String? = null
        private set

    //sim卡运营商名称
    @SerializedName("type")
    var type: String? = null
        private set

    //sim卡iccid
    @SerializedName("iccid")
    var iccid: String? = null
        private set

    //sim卡imsi
    @SerializedName("imsi")
    var imsi: String? = null
        private set

    //sim卡号码
    @SerializedName("simNo")
    var simNo: String? = null
        private set

    //累计已用流量
    @SerializedName("flow")
    var flow: String? = null
        private set

}
