/*
 * Groups one day's RideRecord entries from the key rideLogList under a nullable Long date; both
 * stay null when their keys are absent.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class OneDayRideRecord {

    /**
     * 骑行记录日期
     */
    @SerializedName("date")
    var date: Long? = null
        private set

    @SerializedName("rideLogList")
    var rideRecords: MutableList<RideRecord>? = null
        private set

}
