package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

/**
 * A SIM fee. The server gives the one-year price and the discount factors of one, two and three
 * years; amount is the number of years bought.
 */
class SimPackage {
    @SerializedName("accountId")
    var accountId: Int = 0

    @SerializedName("feeId")
    var feeId: Int = 0

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("money")
    var money: Float = 0f

    @SerializedName("name")
    var name: String? = null

    @SerializedName("amount")
    var amount: Int = 1

    @SerializedName("remark")
    var remark: String? = null

    var oldPrice: String? = null

    @SerializedName("firstFeeDiscount")
    var firstFeeDiscount: Float = 1f

    @SerializedName("secondFeeDiscount")
    var secondFeeDiscount: Float = 1f

    @SerializedName("thirdFeeDiscount")
    var thirdFeeDiscount: Float = 1f
}
