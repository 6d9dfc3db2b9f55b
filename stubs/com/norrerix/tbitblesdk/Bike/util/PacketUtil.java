// Stands in for the BLE SDK's packet helper: building, matching, and the CRC of the packet body.
package com.norrerix.tbitblesdk.Bike.util;

import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.PacketValue;

import java.util.Arrays;

public class PacketUtil {

    public static Packet createPacket(int sequenceId, byte commandId, byte key, Byte[] value) {
        return createPacket(sequenceId, commandId, new PacketValue.DataBean(key, value));
    }

    public static Packet createPacket(int sequenceId, byte commandId, PacketValue.DataBean... data) {
        Packet.PacketHeader header = new Packet.PacketHeader(Packet.PROTOCOL_VERSION, (byte) sequenceId, (byte) 0);
        return new Packet(header, new PacketValue(commandId, Arrays.asList(data)));
    }

    public static boolean compareCommandId(Packet received, Packet sent) {
        return sent != null && received.getPacketValue().getCommandId() == sent.getPacketValue().getCommandId();
    }

    public static boolean checkPacketValueContainKey(Packet packet, int key) {
        return getValue(packet, key) != null;
    }

    /**
     * Value of the first entry with this key, or null.
     */
    public static Byte[] getValue(Packet packet, int key) {
        for (PacketValue.DataBean bean : packet.getPacketValue().getData()) {
            if ((bean.key & 0xff) == (key & 0xff)) return bean.value;
        }
        return null;
    }

    /**
     * CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF).
     */
    public static int crc16(byte[] bytes) {
        int crc = 0xffff;
        for (byte b : bytes) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xffff;
    }
}
