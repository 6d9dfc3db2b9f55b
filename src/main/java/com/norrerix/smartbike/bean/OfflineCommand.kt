/*
 * Queued command holding a machine number from the key mno and a list of Byte payload values.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class OfflineCommand{
    @SerializedName("mno")
    var machineNo:String?=null
    private set

    @SerializedName("payload")
    val payload=listOf<Byte>()
}
