/*
 * Common set command with command id 0x03, key 0x04 and the single value byte 0x01.
 */
package com.norrerix.smartbike.ble

class BleFindCarOnSubscribe : BleCommonSetOnSubscribe() {
    override val commandId: Byte = 0x03.toByte()

    override val key: Byte = 0x04.toByte()

    override val value: Array<Byte> = arrayOf(0x01.toByte())

    override val errorMsg: String = "ble find car failed"
}
