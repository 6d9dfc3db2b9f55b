/*
 * Sends command 3 with key 0x0F and value 0, reporting failures with the headlight message.
 */
package com.norrerix.smartbike.ble

class BleCloseHeadlightOnSubscribe : BleCommonSetOnSubscribe() {
    override val commandId: Byte = 3

    override val key: Byte = 0x0F.toByte()

    override val value: Array<Byte> = arrayOf(0)

    override val errorMsg: String = "ble close headlight failed"
}
