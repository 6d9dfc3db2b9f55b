/*
 * Gson fills this firmware update offer with a target version, a size, a CRC, a download url, a
 * hardware name, an update type and the BLE version. hasNewFirmware is derived from updateCode
 * rather than stored.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class OtaInfo {
    @SerializedName("bleVer")
    var bleVer: String? = null
        private set

    /**
     * The CRC from firmCrc is held in a 16-bit Short.
     */
    @SerializedName("firmCrc")
    var firmwareCrc: Short = 0
        private set

    @SerializedName("firmSize")
    var firmwareSize: Int = 0
        private set

    @SerializedName("toVer")
    var firmwareVersion: String? = null
        private set

    @SerializedName("hardName")
    var hardName: String? = null
        private set

    @SerializedName("updateCode")
    var updateCode: Int = 0
        private set

    @SerializedName("updateType")
    var updateType: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set


    /**
     * Any nonzero updateCode counts as an available update, and the default of 0 gives false.
     */
    val hasNewFirmware: Boolean
        get() = updateCode != 0
}
