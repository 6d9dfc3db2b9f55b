/*
 * Sends a packet built in advance as an ack-only command. The packet is restamped with this
 * command's sequence id before sending, and a reply counts as its answer when the command ids
 * match.
 */
package com.norrerix.smartbike.ble.command

import com.norrerix.tbitblesdk.Bike.services.command.bikecommand.AckOnlyCommand
import com.norrerix.tbitblesdk.Bike.util.PacketUtil
import com.norrerix.tbitblesdk.protocol.Packet
import com.norrerix.tbitblesdk.protocol.callback.ResultCallback

/**
 * 用于离线信令，发送预先构建好的数据包
 */
class OfflineBleCommand(private val packet: Packet, resultCallback: ResultCallback) :
    AckOnlyCommand(resultCallback) {

    override fun onCreateSendPacket(sequence: Int): Packet {
        // The same packet object is changed in place and returned, so its header keeps the last
        // sequence id written here.
        packet.header.sequenceId = sequenceId.toByte()
        return packet
    }

    /**
     * Only the command id is compared, so any received packet with the sent packet's command id is
     * taken as the reply.
     */
    override fun compare(receivedPacket: Packet): Boolean {
        return PacketUtil.compareCommandId(receivedPacket, sendPacket)
    }
}
