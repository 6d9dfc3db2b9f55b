/*
 * Wraps a TbitMF instance to find and resolve devices, and keeps a small cache of what it finds.
 * When isFound delegates to TbitMF and gets a match, it stores a SearchResult under that machine
 * id. getSearchResult later reads it back from that cache. Being a singleton, all callers share
 * one cache.
 */
package com.norrerix.smartbike.ble.manufacturer

import android.bluetooth.BluetoothDevice
import android.util.LruCache
import com.norrerix.tbitblesdk.Bike.services.config.BikeConfig
import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.IManufacturer
import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.ISearchResultProvider
import com.norrerix.tbitblesdk.Bike.tasks.manufacturer.TbitMF
import com.norrerix.tbitblesdk.bluetooth.model.SearchResult

/**
 * 用于解析和缓存搜索结果
 */
object CacheTbitMF : IManufacturer, ISearchResultProvider {
    private val tbitMF = TbitMF()
    /**
     * Holds at most three results. A fourth distinct match evicts the least recently used one,
     * after which getSearchResult returns null for it.
     */
    private val caches = LruCache<String, SearchResult>(3)

    override fun getSearchResult(deviceId: String): SearchResult? {
        return caches[deviceId]
    }

    override fun resolve(result: SearchResult): BikeConfig {
        return tbitMF.resolve(result)
    }

    override fun isFound(
        machineId: String,
        device: BluetoothDevice,
        rssi: Int,
        broadcastData: ByteArray?
    ): Boolean {
        val result = tbitMF.isFound(machineId, device, rssi, broadcastData)
        if (result) {
            // A repeat match for the same machine id replaces its earlier entry. This object is
            // passed as the provider.
            caches.put(machineId, SearchResult(device, rssi, broadcastData, this))
        }
        return result
    }
}
