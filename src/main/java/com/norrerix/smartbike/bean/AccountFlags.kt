/*
 * Gson-mapped account flags telling whether second-step verification is on, whether mail and phone
 * each have it, and whether a password was set; each defaults to false and has a private setter.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccountFlags : Serializable {
    /**
     * 二次验证开关, true为开, false为关
     */
    @SerializedName("verifFlag")
    var authCodeFlag: Boolean = false
        private set

    /**
     * 邮箱是否存在二次验证
     */
    @SerializedName("mailFlag")
    var mailAuthCodeFlag: Boolean = false
        private set

    /**
     * 手机是否存在二次验证
     */
    @SerializedName("phoneFlag")
    var phoneAuthCodeFlag: Boolean = false
        private set

    /**
     * 密码是否设置过
     */
    @SerializedName("psdFlag")
    var psdFlag: Boolean = false
        private set
}
