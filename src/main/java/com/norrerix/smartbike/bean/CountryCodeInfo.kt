/*
 * Gson fills this country entry from the keys code, country, countrycode, regx, remark and url;
 * every field is a nullable String that stays null when its key is absent.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class CountryCodeInfo {

    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("country")
    var country: String? = null
        private set

    @SerializedName("countrycode")
    var countryCode: String? = null
        private set

    /**
     * The JSON key "regx" fills the property named regex.
     */
    @SerializedName("regx")
    var regex: String? = null
        private set

    @SerializedName("remark")
    var remark: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

}
