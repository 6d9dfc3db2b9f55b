/*
 * Serializable alarm message decoded by Gson, giving where and when it happened, which machine,
 * the text, its id and its type.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AlarmMsg : Serializable {

    /**
     * Read from the JSON key adress as spelled there.
     */
    @SerializedName("adress")
    var address: String? = null
        private set

    @SerializedName("createTime")
    var createTime: String? = null
        private set

    @SerializedName("createTimeST")
    var createTimeST: Long? = null
        private set

    /**
     * Only field with a public setter, so code can mark a message read after decoding.
     */
    @SerializedName("isRead")
    var isRead: Boolean = false// 是否已读

    @SerializedName("lat")
    var lat: Double = 0.toDouble()
        private set

    /**
     * latC and lonC come from their own keys beside lat and lon; all four are 0.0 when absent.
     */
    @SerializedName("latC")
    var latC: Double = 0.toDouble()
        private set

    @SerializedName("lon")
    var lon: Double = 0.toDouble()
        private set

    @SerializedName("lonC")
    var lonC: Double = 0.toDouble()
        private set

    @SerializedName("machineNo")
    var machineNo: String? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("msgId")
    var msgId: String? = null
        private set

    @SerializedName("type")
    var type: Int = 0
        private set

}
