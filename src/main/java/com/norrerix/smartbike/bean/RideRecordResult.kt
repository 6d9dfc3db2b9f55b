/*
 * Gson wrapper for the per-day list under "daymile", empty if absent.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class RideRecordResult {
    @SerializedName("daymile")
    val daymile: List<OneDayRideRecord> = emptyList()
}
