/*
 * Sends command 3 with key 2 and the single value byte 3.
 */
package com.norrerix.smartbike.ble

class BleAutoStartUpOnSubscribe: BleCommonSetOnSubscribe() {
    override val commandId: Byte = 3

    override val key: Byte = 2

    override val value: Array<Byte> = arrayOf(3)

    override val errorMsg: String = "ble auto unlock failed"
}
