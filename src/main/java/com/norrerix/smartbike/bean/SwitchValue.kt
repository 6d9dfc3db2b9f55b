/*
 * Holds a switch type code and its integer value. Its companion lists the known type codes and the
 * open and close values used to build or read such pairs.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class SwitchValue(
        @SerializedName("switchType")
        val type: String?,
        @SerializedName("switchValue")
        val switchValue: Int) {

    /**
     * A no-arg constructor lets Gson construct the object normally; the defaults are a null type
     * and value 0, which reads as closed.
     */
    constructor() : this(null, 0)

    /**
     * 是否打开
     */
    val isOpen: Boolean
        get() = switchValue == SWITCH_VALUE_OPEN

    companion object {
        /**
         * isOpen checks only for 1, so any other value, such as 2 or -1, reads as not open, not
         * just 0.
         */
        const val SWITCH_VALUE_OPEN = 1
        const val SWITCH_VALUE_CLOSE = 0

        /**
         * Type codes are matched as exact, case-sensitive strings against type.
         */
        const val TYPE_VIBKEYLESSFUNC = "VIBKEYLESSFUNC"
        const val TYPE_VIBLKEYLESSFUNC = "VIBLKEYLESSFUNC"
        const val TYPE_WAS = "WAS"
        const val TYPE_VIBL = "VIBL"
        const val TYPE_VIBS = "VIBS"
        const val TYPE_MUTE = "MUTE"
        const val TYPE_OVER_SPEED_MUTE = "OSDMUTE"
        const val TYPE_OSDSWITCH = "OSDSWITCH"
        /**
         * 灵敏度1
         */
        const val TYPE_VIBGVALUE4 = "VIBGVALUE4"
        /**
         * 灵敏度2
         */
        const val TYPE_VIBGVALUE3 = "VIBGVALUE3"

        const val TYPE_DFTALARMBUZZER = "DFTALARMBUZZER"
        const val TYPE_DFTPLAYVOICE = "DFTPLAYVOICE"
        const val TYPE_DFTVOICEVOLUME = "DFTVOICEVOLUME"
        const val TYPE_DFTWHEELMOVEVOICE = "DFTWHEELMOVEVOICE"
    }
}
