/*
 * Gson fills this device message with content, a string createTime, a nullable Long timeStamp, a
 * machine id and number, a type and two coordinate pairs. Each coordinate defaults to 0.0 when its
 * key is missing.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class Message {
    @SerializedName("content")
    var content: String? = null
        private set

    @SerializedName("createTime")
    var createTime: String? = null
        private set

    /**
     * The la/lo pair and the laC/loC pair are kept separately, and nothing here converts one into
     * the other.
     */
    @SerializedName("la")
    var la: Double = 0.0
        private set

    @SerializedName("laC")
    var laC: Double = 0.0
        private set

    @SerializedName("lo")
    var lo: Double = 0.0
        private set

    @SerializedName("loC")
    var loC: Double = 0.0
        private set

    @SerializedName("machineMsgId")
    var machineMsgId: Int = 0
        private set

    @SerializedName("machineNo")
    var machineNo: String? = null
        private set

    @SerializedName("remark")
    var remark: String? = null
        private set

    @SerializedName("timeStamp")
    var timeStamp: Long? = null
        private set

    @SerializedName("type")
    var type: Int = 0
        private set

}
