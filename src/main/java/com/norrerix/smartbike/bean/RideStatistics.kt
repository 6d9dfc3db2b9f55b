/*
 * Gson model of ride totals plus one-decimal display strings.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

/**
 * 骑行统计
 */
class RideStatistics {
    @SerializedName("machineNo") var machineNo: String? = null
    @SerializedName("rideTime") var rideTime: String? = null
    @SerializedName("mile") var mile: Double = 0.0
    @SerializedName("speed") var speed: Double = 0.0

    /** 格式化显示 */
    val displayMile by lazy { "%.1f".format(mile) }
    /**
     * Both strings are lazy: formatted once on first read, e.g. 12.34 gives "12.3", and not
     * refreshed if mile or speed changes later.
     */
    val displaySpeed by lazy { "%.1f".format(speed) }
}
