/*
 * Decodes the reply to a state query into a VehicleState, merging it into the cached state for
 * this machine and saving it back.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.mvp.model.CacheModel
import com.norrerix.tbitblesdk.protocol.Packet

class WP100BleReadStateOnSubscribe(private val machineNO:String):BleCommonQueryOnSubscribe<VehicleState>() {
    override val errorMsg: String
        get() = "WP100 read state failed"
    override val key: Byte
        get() = 0x33
    override val commandId: Byte
        get() = 0x04

    override val value: Array<Byte>? = null

    override fun packetConvert(packet: Packet): VehicleState {
        val vehicleState = CacheModel.getVehicleState(machineNO) ?: VehicleState()

        // If the reply has no first data entry, the cached or fresh state is returned unchanged
        // and not saved.
        val value = packet.packetValue?.data?.getOrNull(0)?.value ?: return vehicleState

        // In byte 6, bit 1 is read as lock and bit 0 as power; a missing byte leaves the bike
        // locked and unpowered, so start is false.
        vehicleState.lock = value.getOrNull(6)?.get(1) ?: true
        vehicleState.power = value.getOrNull(6)?.get(0) ?: false
        vehicleState.start = !vehicleState.lock && vehicleState.power
        vehicleState.powerRemain = value.getOrNull(7).toString()
        vehicleState.mileageRemain = value.getOrNull(8)?.toFloat()

        CacheModel.saveVehicleState(machineNO, vehicleState)

        return vehicleState
    }

    private fun Byte.get(index: Int): Boolean {
        // Tests one bit: for index 1 the mask is 2, so 0x03 gives true and 0x01 gives false.
        return this.toInt() and (1 shl index) == (1 shl index)
    }
}
