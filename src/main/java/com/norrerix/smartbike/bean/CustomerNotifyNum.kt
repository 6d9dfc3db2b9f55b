/*
 * Unread counts filled by Gson from alarmNum, noticeNum and totalUnreadNum, each 0 when absent;
 * the class implements Java Serializable.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomerNotifyNum : Serializable {

    @SerializedName("alarmNum")
    var alarmNum: Int = 0
        private set

    @SerializedName("noticeNum")
    var noticeNum: Int = 0
        private set

    @SerializedName("totalUnreadNum")
    var totalUnreadNum: Int = 0
        private set

}
