/*
 * Serializable ride record filled by Gson from server JSON and read-only afterwards, since every
 * setter is private. The Serializable interface lets a parsed record be passed on whole.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RideRecord : Serializable{
    //设备编号
    @SerializedName("machineNo")
    var machineNo: String? = null
        private set
    //开始时间
    @SerializedName("startTime")
    var startTime: Long? = null
        private set
    //结束时间
    @SerializedName("endTime")
    var endTime: Long? = null
        private set
    //时长
    @SerializedName("rideTime")
    var rideTime: String? = null
        private set

    //里程
    @SerializedName("mile")
    var mile = 0f
        private set

    @SerializedName("sArea")
    var startAddress: String? = null
        private set

    @SerializedName("eArea")
    var endAddress: String? = null
        private set

    /**
     * The coordinates are nullable, so callers must check them before use; an absent key stays
     * null.
     */
    @SerializedName("sLa")
    var sLa: Double? = null
        private set

    @SerializedName("sLo")
    var sLo: Double? = null
        private set

    @SerializedName("eLo")
    var eLo: Double? = null
        private set

    @SerializedName("eLa")
    var eLa: Double? = null
        private set

    //平均速度
    @SerializedName("speed")
    var speed = 0f
        private set

}
