package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

/**
 * One function a machine supports, named by its code (e.g. MUTE, EFENCE).
 */
class MachineFunction {
    @SerializedName("code")
    var code: String? = null
}
