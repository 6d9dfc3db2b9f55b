/*
 * Holds a user's profile and account figures as read from JSON by Gson. Several properties have
 * names that differ from their JSON keys, so the SerializedName value, not the Kotlin name, must
 * match the incoming data. Int, Boolean and Double fields fall back to 0, false or 0.0 when a key
 * is absent.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class User {
    @SerializedName("userImageId")
    val userImageId: String? = null

    /**
     * Filled from the JSON key imageUrl.
     */
    @SerializedName("imageUrl")
    val avatarUrl: String? = null

    @SerializedName("updateTime")
    val updateTime: String? = null

    @SerializedName("mail")
    val email: String? = null

    @SerializedName("remark")
    val remark: String? = null

    @SerializedName("userId")
    val userId: Int = 0

    @SerializedName("accountId")
    val accountId: Int = 0

    @SerializedName("name")
    val name: String? = null

    @SerializedName("sex")
    val sex: String? = null

    @SerializedName("idNO")
    val idCardNumber: String? = null

    @SerializedName("phone")
    val phone: String? = null

    @SerializedName("nameAuth")
    val isNameAuth: Boolean = false

    @SerializedName("joinTime")
    val joinTime: String? = null

    @SerializedName("token")
    val token: String? = null

    @SerializedName("countrycode")
    val countryCode: String? = null

    @SerializedName("birthDay")
    val birthDay: String? = null

    @SerializedName("depositState")
    val depositState: Int = 0//押金状态

    @SerializedName("depositMoney")
    val depositMoney: Double = 0.0//押金

    /**
     * Filled from the JSON key money, not balance.
     */
    @SerializedName("money")
    val balance: Double = 0.0       //余额
}
