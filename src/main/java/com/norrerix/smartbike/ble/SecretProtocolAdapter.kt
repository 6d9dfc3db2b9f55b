package com.norrerix.smartbike.ble

import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil
import com.norrerix.tbitblesdk.protocol.ProtocolAdapter

/**
 * Gives the SDK the key value the bike checks at connect: the machine's secret, a hex string that
 * ConnectingState takes from SecretKeyModel (the key cached by CacheModel), as bytes.
 */
class SecretProtocolAdapter : ProtocolAdapter {
    override fun getAuthValue(machineNo: String, key: String): Array<Byte> {
        return ByteUtil.stringToBytes(key)
    }
}
