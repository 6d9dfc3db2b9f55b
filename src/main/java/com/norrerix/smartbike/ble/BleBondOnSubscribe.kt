/*
 * Sends bond command 3, key 43, with a payload laid out as noSenseType, a zero byte, then the
 * bytes ByteUtil.intToByte makes from userId.
 */
package com.norrerix.smartbike.ble

import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil

class BleBondOnSubscribe(
    userId: Int,
    noSenseType: Int
) : BleCommonSetOnSubscribe() {

    override val commandId: Byte = 3
    override val key: Byte = 43
    override val value: Array<Byte> = arrayOf(
        noSenseType.toByte(),
        0.toByte(),
        *ByteUtil.intToByte(userId).toTypedArray()
    )
    override val errorMsg: String = "ble bond failed"
}
