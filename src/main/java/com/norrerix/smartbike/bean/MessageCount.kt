/*
 * Wraps a single total count, which is 0 when the key is missing.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class MessageCount {
    @SerializedName("total")
    var total: Int = 0
        private set
}
