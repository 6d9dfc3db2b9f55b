package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class Attribute {
    @SerializedName("attributeId")
    var attributeId: Int = 0

    @SerializedName("attrkey")
    var key: String? = null

    @SerializedName("attrvalue")
    var value: String? = null

    @SerializedName("updateTime")
    var updateTime: String? = null
}
