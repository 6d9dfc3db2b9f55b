// Stands in for the BLE SDK's reader of the state entry (key 0x85): battery in mV (4 bytes,
// big-endian), then the function bits (1 byte). T is the state class it fills.
package com.norrerix.tbitblesdk.Bike.services.resolver;

import com.norrerix.tbitblesdk.Bike.model.BikeState;
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil;

public class Resolver<T extends BikeState> {

    /**
     * All protocol versions share this layout; a shorter value leaves the missing fields as they are.
     */
    public void resolveAll(BikeState state, int protocolVersion, Byte[] value) {
        if (state == null || value == null) return;
        byte[] b = ByteUtil.byteArrayToUnBoxed(value);
        if (b.length >= 4) state.battery = ByteUtil.bytesToInt(b, 0);
        if (b.length >= 5) state.functions = b[4] & 0xff;
    }
}
