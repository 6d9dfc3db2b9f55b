/*
 * Serializable holder for one configValue string decoded from JSON, null when absent.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdSourceInfo : Serializable {
    @SerializedName("configValue")
    var configValue: String? = null
        private set

}
