/*
 * Serializable Gson model of one service outlet, with identifiers, contact details, location,
 * distance and a state code. Private setters make it read-only after parsing.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ServiceOutlet : Serializable {

    /**
     * The numeric fields default to 0, so an absent key cannot be told apart from a real zero.
     */
    @SerializedName("netId")
    var netId: Int = 0
        private set
    @SerializedName("name")
    var name: String? = null
        private set
    /**
     * The JSON key "area" fills address; keep the annotation if you rename the property.
     */
    @SerializedName("area")
    var address: String? = null
        private set
    @SerializedName("distance")
    var distance: Double = 0.toDouble()
        private set
    @SerializedName("la")
    var la: Double = 0.toDouble()
        private set
    @SerializedName("lo")
    var lo: Double = 0.toDouble()
        private set
    @SerializedName("url")
    var url: String? = null
        private set
    @SerializedName("accountId")
    var accountId: Int = 0
        private set
    @SerializedName("contactsName")
    var contactsName: String? = null
        private set
    @SerializedName("phone")
    var phone: String? = null
        private set
    @SerializedName("state")
    var state: Int = 0
        private set

}
