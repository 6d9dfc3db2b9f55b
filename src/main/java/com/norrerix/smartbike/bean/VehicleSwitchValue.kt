/*
 * Holds a machine number and its switch values from JSON, and the no-arg constructor leaves both
 * null.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class VehicleSwitchValue(
    @SerializedName("machineNo") val machineNo: String?,
    @SerializedName("machineValueDTOS") val switchValues: List<SwitchValue>?
) {
    constructor() : this(null, null)
}
