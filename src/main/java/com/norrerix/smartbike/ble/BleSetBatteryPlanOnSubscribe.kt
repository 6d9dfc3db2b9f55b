/*
 * Sends a battery plan with command 0x03 and key 0x2a. Each scope adds its minimum and maximum
 * voltage bytes, then percentLeft and mileLeft, each cut to one byte, in list order.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.bean.BatteryScope
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil

class BleSetBatteryPlanOnSubscribe(private val batteryScopes: List<BatteryScope>) : BleCommonSetOnSubscribe() {
    override val commandId = 0x03.toByte()

    override val key = 0x2a.toByte()

    /**
     * Built once at construction, so the payload reflects the scopes as they were at that moment.
     */
    override val value: Array<Byte> = createValue()

    override val errorMsg: String = "ble set battery plan failed"

    private fun createValue(): Array<Byte> {
        return batteryScopes.map {
            // Voltage is scaled by ten and truncated, so 36.5 becomes 365 before its short is
            // split into bytes.
            val minBatteryByte = ByteUtil.shortToByte((it.minVoltage * 10).toInt().toShort())
            val maxBatteryByte = ByteUtil.shortToByte((it.maxVoltage * 10).toInt().toShort())
            minBatteryByte.toList() + maxBatteryByte.toList() + it.percentLeft.toByte() + it.mileLeft.toInt().toByte()
        }.flatten().toTypedArray()
    }
}
