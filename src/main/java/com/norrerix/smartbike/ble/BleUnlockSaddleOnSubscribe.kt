/*
 * Unlocks the saddle with command 0x03 and key 0x24, sending a single byte of 1.
 */
package com.norrerix.smartbike.ble

class BleUnlockSaddleOnSubscribe : BleCommonSetOnSubscribe() {
    override val commandId = 0x03.toByte()

    override val key = 0x24.toByte()

    override val value = arrayOf<Byte>(0x01.toByte())

    override val errorMsg: String = "ble unlock saddle failed"
}
