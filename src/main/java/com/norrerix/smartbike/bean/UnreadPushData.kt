/*
 * Wraps a list of unread push messages and a record count read from JSON. Either field stays null
 * when its key is absent.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UnreadPushData : Serializable {
    @field:SerializedName("data") val data: List<UnreadPushMsg>? = null
    @field:SerializedName("recordCount") val recordCount: Int? = null
}
