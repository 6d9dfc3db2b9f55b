/*
 * Describes one push message read from JSON. Every field is nullable, so a missing key gives null,
 * never a zero or false.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UnreadPushMsg : Serializable {
    @field:SerializedName("userId") val userId: Int? = null
    @field:SerializedName("busId") val busId: Int? = null
    @field:SerializedName("activePush") val activePush: Boolean? = null
    @field:SerializedName("message") val message: String? = null
    @field:SerializedName("title") val title: String? = null
    @field:SerializedName("source") val source: Int? = null
    @field:SerializedName("createTime") val createTime: String? = null
    @field:SerializedName("id") val id: Int? = null
    /**
     * Null here means the key was absent, which callers must handle apart from false.
     */
    @field:SerializedName("read") val read: Boolean? = null
}
