/*
 * Firmware descriptor for Gson: the caller supplies the version, while hardName and supportType
 * are fixed strings.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class Firmware(@SerializedName("firmVer") val firmwareVersion: String) {
    @SerializedName("hardName")
    val hardName = "EXBLE"

    @SerializedName("supportType")
    val supportType = "full"
}
