// Stands in for the BLE SDK's receiver: joins notified chunks into packets and hands each packet to
// the listeners in order until one claims it.
package com.norrerix.tbitblesdk.protocol.dispatcher;

import com.norrerix.tbitblesdk.bluetooth.debug.BleLog;
import com.norrerix.tbitblesdk.protocol.Packet;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReceivedPacketDispatcher {
    private static final String TAG = "ReceivedPacketDispatcher";
    private final List<PacketResponseListener> listeners = new CopyOnWriteArrayList<>();
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public void addPacketResponseListener(PacketResponseListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removePacketResponseListener(PacketResponseListener listener) {
        listeners.remove(listener);
    }

    public void receive(byte[] chunk) {
        buffer.write(chunk, 0, chunk.length);
        byte[] bytes = buffer.toByteArray();
        int start = 0;
        while (bytes.length - start >= Packet.HEADER_SIZE) {
            // Bytes before a head byte belong to no packet and are skipped.
            if (bytes[start] != Packet.HEAD) {
                start++;
                continue;
            }
            int end = start + Packet.HEADER_SIZE + Packet.bodyLength(bytes, start);
            if (end > bytes.length) break;
            Packet packet = Packet.parse(Arrays.copyOfRange(bytes, start, end));
            start = end;
            if (packet == null) {
                BleLog.log(TAG, "packet dropped: crc mismatch");
            } else {
                dispatch(packet);
            }
        }
        buffer.reset();
        buffer.write(bytes, start, bytes.length - start);
    }

    public boolean dispatch(Packet packet) {
        for (PacketResponseListener listener : listeners) {
            if (listener.onPacketReceived(packet)) return true;
        }
        return false;
    }

    public void reset() {
        buffer.reset();
    }
}
