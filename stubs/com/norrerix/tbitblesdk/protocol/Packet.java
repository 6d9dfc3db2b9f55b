// Stands in for the BLE SDK's packet. Layout: an 8-byte header (0xAA, protocol version, body length
// (2), CRC-16 of the body (2), sequence id, the bike's system state) and the body (PacketValue).
package com.norrerix.tbitblesdk.protocol;

import com.norrerix.tbitblesdk.Bike.util.PacketUtil;

import java.util.Arrays;

public class Packet {
    public static final byte HEAD = (byte) 0xAA;
    public static final int HEADER_SIZE = 8;
    public static final int PROTOCOL_VERSION = 2;

    private final PacketHeader header;
    private final PacketValue packetValue;

    public Packet(PacketHeader header, PacketValue packetValue) {
        this.header = header;
        this.packetValue = packetValue;
    }

    /**
     * Body length of the packet starting at offset, from its header.
     */
    public static int bodyLength(byte[] bytes, int offset) {
        return ((bytes[offset + 2] & 0xff) << 8) | (bytes[offset + 3] & 0xff);
    }

    /**
     * Null when the head byte or the CRC does not match.
     */
    public static Packet parse(byte[] bytes) {
        if (bytes.length < HEADER_SIZE || bytes[0] != HEAD) return null;
        byte[] body = Arrays.copyOfRange(bytes, HEADER_SIZE, HEADER_SIZE + bodyLength(bytes, 0));
        int crc = ((bytes[4] & 0xff) << 8) | (bytes[5] & 0xff);
        if (crc != PacketUtil.crc16(body)) return null;
        PacketHeader header = new PacketHeader(bytes[1] & 0x0f, bytes[6], bytes[7]);
        return new Packet(header, new PacketValue(body));
    }

    public PacketHeader getHeader() {
        return header;
    }

    public PacketValue getPacketValue() {
        return packetValue;
    }

    public byte[] toByteArray() {
        byte[] body = packetValue.toByteArray();
        int crc = PacketUtil.crc16(body);
        byte[] out = new byte[HEADER_SIZE + body.length];
        out[0] = HEAD;
        out[1] = (byte) (header.protocolVersion & 0x0f);
        out[2] = (byte) (body.length >> 8);
        out[3] = (byte) body.length;
        out[4] = (byte) (crc >> 8);
        out[5] = (byte) crc;
        out[6] = header.sequenceId;
        out[7] = header.systemState;
        System.arraycopy(body, 0, out, HEADER_SIZE, body.length);
        return out;
    }

    @Override
    public String toString() {
        return "Packet{seq=" + (header.sequenceId & 0xff) + ", state=" + (header.systemState & 0xff)
                + ", " + packetValue + "}";
    }

    public static class PacketHeader {
        private final int protocolVersion;
        private byte sequenceId;
        private byte systemState;

        public PacketHeader(int protocolVersion, byte sequenceId, byte systemState) {
            this.protocolVersion = protocolVersion;
            this.sequenceId = sequenceId;
            this.systemState = systemState;
        }

        public int getProtocolVersion() {
            return protocolVersion;
        }

        public byte getSequenceId() {
            return sequenceId;
        }

        public void setSequenceId(byte sequenceId) {
            this.sequenceId = sequenceId;
        }

        public byte getSystemState() {
            return systemState;
        }

        public void setSystemState(byte systemState) {
            this.systemState = systemState;
        }
    }
}
