/*
 * Removes a bond with command 0x03 and key 0x2b, sending two zero bytes followed by the bytes of
 * the user id.
 */
package com.norrerix.smartbike.ble

import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil

class BleRemoveBondOnSubscribe(userId: Int) : BleCommonSetOnSubscribe() {
    override val commandId = 0x03.toByte()

    override val key = 0x2b.toByte()

    override val value = arrayOf<Byte>(0x00, 0x00).plus(ByteUtil.intToByte(userId).toList())

    override val errorMsg: String = "ble remove bond failed"
}
