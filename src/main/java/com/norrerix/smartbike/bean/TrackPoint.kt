/*
 * Holds one point of a track as Gson reads it from JSON. Each property is bound to its JSON key
 * through a field-level SerializedName, so a key missing from the input keeps the default shown.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class TrackPoint {
    @field:SerializedName("latC") val latC: Double = 0.0
    @field:SerializedName("lonC") val lonC: Double = 0.0
    @field:SerializedName("dir") val direction: Int = 0
    /**
     * Nullable, so an absent stamp key gives null rather than zero.
     */
    @field:SerializedName("stamp") val stamp: Long? = null
    @field:SerializedName("speed") val speed: Int = 0
    @field:SerializedName("pointType") val pointType: Int = 0
    @field:SerializedName("lat") val lat: Double = 0.0
    @field:SerializedName("lon") val lon: Double = 0.0
    @field:SerializedName("machineNO") val machineNO: String? = null
    @field:SerializedName("dt") val dt: String? = null
    @field:SerializedName("exData") val exData: String? = null
}
