/*
 * Groups one day's Message entries; the date and the list both stay null when absent.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class OneDayMessage {
    @SerializedName("date")
    var date: Long? = null
        private set

    @SerializedName("machineMsgs")
    var machineMsgs: MutableList<Message>? = null
        private set
}
