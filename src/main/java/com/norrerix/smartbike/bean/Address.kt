/*
 * Address fields decoded by Gson from snake_case and camelCase keys; the strings default to empty
 * and cityCode to 0.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class Address {
    @SerializedName("business")
    val business: String = ""

    @SerializedName("formatted_address")
    val formattedAddress: String = ""

    @SerializedName("sematic_description")
    val sematicDescription: String = ""

    @SerializedName("cityCode")
    var cityCode: Int = 0
        private set
}
