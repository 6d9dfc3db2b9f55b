/*
 * Serializable voltage band of a battery scheme giving the percent and mileage left; BatteryPlan
 * sorts bands by minVoltage and never reads maxVoltage.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BatteryScope : Serializable {
    @SerializedName("batteryScopeId")
    var batteryScopeId: Int = 0
        private set

    @SerializedName("maxVoltage")
    var maxVoltage: Float = 0.toFloat()
        private set

    @SerializedName("mileLeft")
    var mileLeft: Float = 0.toFloat()
        private set

    @SerializedName("minVoltage")
    var minVoltage: Float = 0.toFloat()
        private set

    @SerializedName("percentLeft")
    var percentLeft: Int = 0
        private set

    @SerializedName("schemeId")
    var schemeId: Int = 0
        private set

}
