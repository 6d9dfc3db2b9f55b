/*
 * Sets the bike clock with command 0x03 and key 0x25, sending the current Unix time in whole
 * seconds.
 */
package com.norrerix.smartbike.ble

import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil

class BleSyncTimeOnSubscribe : BleCommonSetOnSubscribe() {
    override val commandId = 0x03.toByte()

    override val key = 0x25.toByte()

    /**
     * A getter, so the time is read at each access rather than when the object is built.
     */
    override val value: Array<Byte>
        get() = ByteUtil.byteArrayToBoxed(ByteUtil.intToByte((System.currentTimeMillis() / 1000).toInt()))

    override val errorMsg: String = "ble sync time failed"
}
