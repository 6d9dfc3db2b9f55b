/*
 * One leaderboard row filled by Gson with country code, contact fields, machine number, image id,
 * display name, mileage and time. The strings and dateStamp stay null when their keys are absent,
 * while mile and time default to zero.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class LeaderBoardInfo {
    @SerializedName("countrycode")
    var countryCode: String? = null
        private set

    @SerializedName("dateStamp")
    var dateStamp: Long? = null
        private set

    @SerializedName("mail")
    var email: String? = null
        private set

    @SerializedName("imageId")
    var imageId: String? = null
        private set

    @SerializedName("machineNo")
    var machineNo: String? = null
        private set

    /**
     * Stored as a Float, so fractional mileage from the JSON is kept.
     */
    @SerializedName("mile")
    var mile: Float = 0f
        private set

    @SerializedName("phone")
    var phone: String? = null
        private set

    @SerializedName("remark")
    var remark: String? = null
        private set

    @SerializedName("showName")
    var showName: String? = null
        private set

    @SerializedName("time")
    var time: Int = 0
        private set
}
