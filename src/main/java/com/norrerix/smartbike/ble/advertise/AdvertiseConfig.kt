/*
 * Bundles one advertising session's settings: service UUIDs, display name, connectability,
 * transmit power, mode, advertising packet and optional scan response.
 */
package com.norrerix.smartbike.ble.advertise

import tbit.com.bleperipheral.ble.Uuid

data class AdvertiseConfig(
        val uuid: Uuid,
        val displayName: String,
        val connectAble: Boolean,
        val txPowerLevel: Int,
        val advertiseMode: Int,
        val advertisingData: AdvertiseData,
        val scanResponseData: AdvertiseData?
)
