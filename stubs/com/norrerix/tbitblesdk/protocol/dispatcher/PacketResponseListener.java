// Stands in for the BLE SDK's listener of received packets.
package com.norrerix.tbitblesdk.protocol.dispatcher;

import com.norrerix.tbitblesdk.protocol.Packet;

public interface PacketResponseListener {
    /**
     * True claims the packet; later listeners do not see it.
     */
    boolean onPacketReceived(Packet packet);
}
