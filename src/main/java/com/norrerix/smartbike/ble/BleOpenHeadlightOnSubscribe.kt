/*
 * Same command id and value as the find-car command, 0x03 and 0x01, but with key 0x0f.
 */
package com.norrerix.smartbike.ble

class BleOpenHeadlightOnSubscribe : BleCommonSetOnSubscribe() {
    override val commandId: Byte = 0x03.toByte()

    override val key: Byte = 0x0f.toByte()

    override val value: Array<Byte> = arrayOf(0x01.toByte())

    override val errorMsg: String = "ble open headlight failed"
}
