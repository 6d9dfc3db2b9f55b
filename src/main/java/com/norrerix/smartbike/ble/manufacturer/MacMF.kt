/*
 * Supplies search results for devices reached by MAC address rather than by scanning. isFound
 * never matches. getSearchResult looks the device up among bonded devices, and resolve builds a
 * Config_Mac from the uuid and resolver last given to the setters. That state lives in a
 * singleton, so one setter call affects every later resolve.
 */
package com.norrerix.smartbike.ble.manufacturer

import android.bluetooth.BluetoothDevice
import com.norrerix.smartbike.utils.BleUtils
import com.norrerix.smartbike.utils.DeviceIdUtil
import com.norrerix.tbitblesdk.Bike.services.config.BikeConfig
import com.norrerix.tbitblesdk.Bike.services.config.Config_Mac
import com.norrerix.tbitblesdk.Bike.services.config.Uuid
import com.norrerix.tbitblesdk.Bike.services.resolver.Resolver
import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.IManufacturer
import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.ISearchResultProvider
import com.norrerix.tbitblesdk.bluetooth.model.SearchResult

/**
 * 通过mac地址连接的解析器
 */
object MacMF : IManufacturer, ISearchResultProvider {
    private var resolver: Resolver<*>? = null
    private var uuid: Uuid? = null

    fun setUuid(uuid: Uuid?) {
        this.uuid = uuid
    }

    fun setResolver(resolver: Resolver<*>?) {
        this.resolver = resolver
    }

    override fun isFound(
        deviceId: String,
        bluetoothDevice: BluetoothDevice,
        rssi: Int,
        bytes: ByteArray
    ): Boolean {
        // Always false, so a scan never reports a device through this object.
        return false
    }

    override fun getSearchResult(deviceId: String): SearchResult? {
        val mac = DeviceIdUtil.getMac(deviceId)
        // Returns null when the bonded list is null or no bonded device has the MAC taken from
        // deviceId.
        val device = BleUtils.getBondedDevices()?.find { it.address == mac } ?: return null
        // There is no scan data here, so rssi is set to -1 and the broadcast bytes are empty.
        return SearchResult(device, -1, byteArrayOf(), this)
    }

    override fun resolve(searchResult: SearchResult): BikeConfig {
        // Each field is read once, so one Config_Mac gets a consistent pair. If a setter was never
        // called, null is passed.
        val uuid = this.uuid
        val resolver = this.resolver
        return Config_Mac(uuid, resolver)
    }
}
