/*
 * Contents of one BLE advertising packet: name and transmit-power flags, plus optional service
 * UUIDs, service data and manufacturer data.
 */
package com.norrerix.smartbike.ble.advertise

import android.os.ParcelUuid

data class AdvertiseData(
        val includeDeviceName: Boolean,
        val includeTxPowerLevel: Boolean,
        val serviceUUIDs: List<ParcelUuid>?,
        val serviceData: List<Pair<ParcelUuid, ByteArray>>?,
        val manufacturerData: List<Pair<Int, ByteArray>>?
)
