/*
 * Holds one switch setting of a user, read from JSON.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class UserSwitchStatus {
    @SerializedName("userswitchId")
    val userSwitchId: Int? = null

    @SerializedName("userId")
    val userId: Int? = null

    /**
     * A missing key leaves -1 here and in switchValue, which keeps it apart from a real 0 sent in
     * the data.
     */
    @SerializedName("switchType")
    val switchType: Int = -1

    @SerializedName("switchValue")
    val switchValue: Int = -1

    @SerializedName("updateTime")
    val updateTime: String? = null

    @SerializedName("remark")
    val remark: String? = null
}
