// Stands in for the BLE SDK's generic command: one key and value under a command id. The reply
// carries the key with bit 7 set; with a packet callback the reply goes to it (a query), otherwise
// the first byte of the reply value is the device status (a set).
package com.norrerix.tbitblesdk.Bike.services.command;

import com.norrerix.tbitblesdk.Bike.util.PacketUtil;
import com.norrerix.tbitblesdk.protocol.Packet;
import com.norrerix.tbitblesdk.protocol.callback.PacketCallback;
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback;

public class CommonCommand extends Command {
    private final byte commandId;
    private final byte key;
    private final Byte[] value;
    private final PacketCallback packetCallback;

    public CommonCommand(byte commandId, byte key, Byte[] value, ResultCallback resultCallback, PacketCallback packetCallback) {
        super(resultCallback);
        this.commandId = commandId;
        this.key = key;
        this.value = value != null ? value : new Byte[0];
        this.packetCallback = packetCallback;
    }

    @Override
    protected void onResult(Packet packet) {
        if (packetCallback != null) {
            packetCallback.onPacketReceived(packet);
            response(0);
            return;
        }
        Byte[] v = PacketUtil.getValue(packet, key | 0x80);
        response(v.length == 0 ? 0 : toResultCode(v[0]));
    }

    /**
     * The status table of LockCommand: unknown values become -1.
     */
    public static int toResultCode(byte status) {
        switch (status) {
            case 0:
                return 0;
            case 1:
                return -3001;
            case 2:
                return -3002;
            case 3:
                return -3003;
            case 9:
                return -3004;
            case 10:
                return -3005;
            default:
                return -1;
        }
    }

    @Override
    protected Packet onCreateSendPacket(int sequenceId) {
        return PacketUtil.createPacket(sequenceId, commandId, key, value);
    }

    @Override
    public boolean compare(Packet packet) {
        return PacketUtil.compareCommandId(packet, getSendPacket())
                && PacketUtil.checkPacketValueContainKey(packet, key | 0x80);
    }
}
