/*
 * Gson-mapped record of a device bound to the user, with its ids, names, battery scopes, secret
 * data and supported functions, plus derived checks for master role, display name and
 * Bluetooth-only use.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BindInfo : Serializable {
    @SerializedName("batteryScopes")
    var batteryScopes: List<BatteryScope>? = null
        private set

    /**
     * Publicly settable; any nonzero value makes isOnlyBlue true.
     */
    @SerializedName("ble")
    var ble: Int = 0

    @SerializedName("boundId")
    var boundId: Int = 0
        private set

    @SerializedName("createTime")
    var createTime: String? = null
        private set

    /**
     * Raw role flag; isMaster is true only for exactly 1, so any other number reads as a secondary
     * device.
     */
    @SerializedName("isMaster")
    var isMasterImpl: Int = 0
        private set

    @SerializedName("machineId")
    var machineId: Int = 0
        private set

    @SerializedName("machineImageId")
    var machineImageId: String? = null
        private set

    @SerializedName("machineNo")
    var machineNo: String? = null
        private set

    /**
     * Filled from the JSON key bleProtocol and publicly settable.
     */
    @SerializedName("bleProtocol")
    var machineType: String? = null

    @SerializedName("mcode")
    var mcode: String? = null
        private set

    @SerializedName("nickName")
    var nickname: String? = null
        private set

    @SerializedName("secretMsg")
    var secretMsg: SecretMsg? = null
        private set

    @SerializedName("updateTime")
    var updateTime: String? = null
        private set

    @SerializedName("userId")
    var userId: Int = 0
        private set

    @SerializedName("phone")
    val account: String = ""

    /**
     * 该设备所支持的功能
     */
    @SerializedName("machineFunction")
    var machineFunctions: List<MachineFunction> = emptyList()

    /**
     * 是否是主机, 1是主机, 0是副机
     * @return true: 主机
     */
    val isMaster: Boolean
        get() = isMasterImpl == 1

    /**
     * 先取昵称,后取设备号
     * @return 昵称,设备号
     */
    fun getBindName(): String? {
        // Only a null or empty nickname falls back to machineNo, which may also be null; a blank
        // nickname is returned as it is.
        return if (nickname.isNullOrEmpty()) machineNo
        else
            nickname
    }

    val isOnlyBlue: Boolean
        get() = ble != 0
}
