/*
 * Holds one uuid decoded from JSON, null when the key is absent.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class BindShareUrlInfo {
    @SerializedName("uuid")
    var uuid: String? = null
        private set
}
