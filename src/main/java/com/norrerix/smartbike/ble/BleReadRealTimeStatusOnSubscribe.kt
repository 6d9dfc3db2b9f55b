/*
 * Decodes the reply to common query 0x04/0x32, sent with no value, into a RealTimeStatus. The
 * payload is the first data entry, and fields are read at fixed offsets. Whenever the payload is
 * too short, parsing stops early and later fields stay unset. Lock, start and power come from the
 * packet header's system-state byte; headlight and noSenseType come from payload byte 27.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.bean.RealTimeStatus
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil
import com.norrerix.tbitblesdk.protocol.Packet

class BleReadRealTimeStatusOnSubscribe : BleCommonQueryOnSubscribe<RealTimeStatus>() {
    override val value: Array<Byte>? = null

    override val commandId: Byte = 0x04.toByte()

    override val key: Byte = 0x32.toByte()

    override val errorMsg: String = "read real-time status failed"

    override fun packetConvert(packet: Packet): RealTimeStatus {
        val realTimeStatus = RealTimeStatus()
        // A missing packet value or data entry returns an empty RealTimeStatus instead of failing.
        val packetData = packet.packetValue?.data?.getOrNull(0)?.value ?: return realTimeStatus
        realTimeStatus.gear = packetData.getOrNull(0)?.toInt()?.and(0xff)
        if (packetData.size < 3) return realTimeStatus
        // Each two-byte field is read with ByteUtil.bytesToShort, masked to unsigned and divided
        // by 10, so a raw 500 becomes 50.0.
        realTimeStatus.voltage = (ByteUtil.bytesToShort(packetData.copyOfRange(1, 3).toByteArray()).toInt() and 0xffff) / 10f
        if (packetData.size < 5) return realTimeStatus
        realTimeStatus.singleMileage = (ByteUtil.bytesToShort(packetData.copyOfRange(3, 5).toByteArray()).toInt() and 0xffff) / 10f
        // Each size check guards the highest index the next read needs; for example, size 9 allows
        // copyOfRange(7, 9). Bytes 5-6 and other gaps are never read.
        if (packetData.size < 9) return realTimeStatus
        realTimeStatus.totalMileage = (ByteUtil.bytesToShort(packetData.copyOfRange(7, 9).toByteArray()).toInt() and 0xffff) / 10f
        if (packetData.size < 13) return realTimeStatus
        realTimeStatus.averageSpeed = (ByteUtil.bytesToShort(packetData.copyOfRange(11, 13).toByteArray()).toInt() and 0xffff) / 10f
        if (packetData.size < 17) return realTimeStatus
        realTimeStatus.speed = (ByteUtil.bytesToShort(packetData.copyOfRange(15, 17).toByteArray()).toInt() and 0xffff) / 10f
        if (packetData.size < 21) return realTimeStatus
        realTimeStatus.maxSpeed = (ByteUtil.bytesToShort(packetData.copyOfRange(19, 21).toByteArray()).toInt() and 0xffff) / 10f
        if (packetData.size < 25) return realTimeStatus
        // Ride time keeps the unsigned raw count, with no scaling.
        realTimeStatus.rideTime = ByteUtil.bytesToShort(packetData.copyOfRange(23, 25).toByteArray()).toInt() and 0xffff
        // getOrNull leaves these fields null when the payload ends at 25 bytes.
        realTimeStatus.powerRemain = packetData.getOrNull(25)?.toInt()?.and(0xff)
        realTimeStatus.mileageRemain = packetData.getOrNull(26)?.toInt()?.and(0xff)
        val systemState = packet.header.systemState
        realTimeStatus.lock = systemState.get(0)
        // Start needs bit 0 clear and bit 3 set; power is false only when both bit 4 and bit 5 are
        // set.
        realTimeStatus.start = !systemState.get(0) && systemState.get(3)
        realTimeStatus.power = !systemState.get(4) || !systemState.get(5)

        // A missing byte 27 reads as 0, which gives headlight false and noSenseType 0.
        val systemState2: Byte = packetData.getOrNull(27) ?: 0
        realTimeStatus.headlight = systemState2.get(4)
        // Bit 5 clear gives 0; with bit 5 set, bit 6 clear gives 1 and bit 6 set gives 2. For
        // example, 0x20 gives 1 and 0x60 gives 2.
        realTimeStatus.noSenseType = if (systemState2.get(5)) {
            if (!systemState2.get(6)) 1 else 2
        } else 0
        return realTimeStatus
    }

    // Whether bit i is set
    private fun Byte.get(i: Int): Boolean {
        // Sign extension from toInt leaves bits 0-7 unchanged, so negative bytes test correctly;
        // for example, 0x10.get(4) is true.
        val t = (1 shl i)
        val v = this.toInt()
        return v and t == t
    }
}
