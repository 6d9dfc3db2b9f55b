/*
 * Turns a device ID into a MAC-style string and remembers recent answers in an LRU cache.
 */
package com.norrerix.smartbike.utils

import android.util.Log
import android.util.LruCache

object DeviceIdUtil {
    /**
     * Holds at most three IDs; null results are never stored, so unsupported lengths are
     * recomputed on every call.
     */
    private val caches = LruCache<String, String>(3)

    fun getMac(deviceId: String?): String? {
        if (deviceId is String)
            return caches[deviceId] ?: getMacImpl(deviceId)?.also {
                caches.put(deviceId, it)
            }
        else
            return null
    }

    // Builds a MAC address from a 9-character device number or a 15-character IMEI
    private fun getMacImpl(deviceId: String): String? {
        return when {
            // Reverses the digit pairs after an FF prefix, e.g. 123456789 gives FF:9F:78:56:34:12.
            deviceId.length == 9 -> ("FF:" + deviceId[8] + "F:"
                    + deviceId.substring(6, 8) + ":"
                    + deviceId.substring(4, 6) + ":"
                    + deviceId.substring(2, 4) + ":"
                    + deviceId.substring(0, 2)).toUpperCase()
            deviceId.length == 15 -> {
                // Drops the first three characters and splits the last twelve into colon-joined
                // pairs, e.g. 123456789012345 gives 45:67:89:01:23:45; case is left as given.
                val deviceIdMac = deviceId.substring(3, 15)
                val sb = StringBuilder()
                var i = 0
                while (i < 11) {
                    sb.append(deviceIdMac.substring(i, i + 2))
                    if (i < 10) {
                        sb.append(":")
                    }
                    i += 2
                }
                Log.d("dd", "==========imei设备号转mac=" + sb.toString())
                sb.toString()
            }
            else -> null
        }
    }
}
