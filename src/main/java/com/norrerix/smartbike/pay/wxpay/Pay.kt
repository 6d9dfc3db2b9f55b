/*
 * Gson fills these fields from the server's JSON keys named by SerializedName, and any key that is
 * absent leaves its field null.
 */
package com.norrerix.smartbike.pay.wxpay

import com.google.gson.annotations.SerializedName

/**
 * The WeChat prepay order that the server creates.
 */
class Pay {
    @SerializedName("prepayid")
    var prepayid: String? = null

    @SerializedName("noncestr")
    var noncestr: String? = null

    @SerializedName("time")
    var time: String? = null

    /**
     * package is a Kotlin keyword, so the field has another name and the annotation keeps the JSON
     * key.
     */
    @SerializedName("package")
    var wxPackage: String? = null

    @SerializedName("sign")
    var sign: String? = null
}
