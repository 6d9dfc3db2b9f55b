/*
 * Holds one money transaction record read from JSON by Gson, with mutable fields that keep their
 * zero or null defaults when a key is absent.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class TransactionLog {
    @SerializedName("accountId")
    var accountId: Int = 0
    @SerializedName("money")
    var money: Float = 0f//金额
    @SerializedName("operaTime")
    var operaTime: String? = null
    @SerializedName("remark")
    var remark: String? = null
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("userId")
    var userId: Int = 0
    @SerializedName("extraInfo")
    var extraInfo: String?=null

    /**
     * Builds the text by plain concatenation, with operaTime and remark in single quotes and
     * extraInfo bare. For example, accountId=3, money=1.5 and remark=null give
     * "TransactionLog{accountId=3, money=1.5, ..., remark='null', ...}".
     */
    override fun toString(): String {
        return "TransactionLog{" +
                "accountId=" + accountId +
                ", money=" + money +
                ", operaTime='" + operaTime + '\''.toString() +
                ", remark='" + remark + '\''.toString() +
                ", type=" + type +
                ", userId=" + userId +
                ", extraInfo=" + extraInfo+
                '}'.toString()
    }
}
