// Stands in for the BLE SDK's protocol adapter given to TbitBle.initialize: it builds the key value
// that the connect sends to the bike (command 0x02, key 0x01), which the bike checks against its key.
package com.norrerix.tbitblesdk.protocol;

public interface ProtocolAdapter {
    Byte[] getAuthValue(String machineNo, String key);
}
