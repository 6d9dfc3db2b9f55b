/*
 * Sends command 0x03 with key 0x01 and a single zero byte through the shared set flow.
 */
package com.norrerix.smartbike.ble

class BleUnsetDefenceOnSubscribe : BleCommonSetOnSubscribe() {
    override val commandId = 0x03.toByte()

    override val key = 0x01.toByte()

    override val value: Array<Byte> = arrayOf(0x00.toByte())

    override val errorMsg: String = "ble auto unlock failed"
}
