/*
 * Sends command 3 with key 1 and the single value byte 5.
 */
package com.norrerix.smartbike.ble

class BleAutoLockOnSubscribe : BleCommonSetOnSubscribe() {
    override val commandId: Byte = 3

    override val key: Byte = 1

    override val value: Array<Byte> = arrayOf(5)

    override val errorMsg: String = "ble auto lock failed"
}
