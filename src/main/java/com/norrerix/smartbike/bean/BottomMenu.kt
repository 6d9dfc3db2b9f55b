/*
 * Gson-mapped bottom menu button with name, normal and selected image URLs, language and target
 * URL, each null when missing and read-only outside the class.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class BottomMenu {
    @SerializedName("buttonImgUrl")
    var buttonImgUrl: String? = null
        private set

    @SerializedName("buttonName")
    var buttonName: String? = null
        private set

    @SerializedName("buttonSelectedImgUrl")
    var buttonSelectedImgUrl: String? = null
        private set

    @SerializedName("lang")
    var lang: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set
}
