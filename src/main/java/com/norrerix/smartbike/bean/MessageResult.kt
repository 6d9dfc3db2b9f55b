/*
 * Holds per-day message groups under the key daymile, empty by default.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class MessageResult {
    @SerializedName("daymile")
    val daymile = listOf<OneDayMessage>()
}
