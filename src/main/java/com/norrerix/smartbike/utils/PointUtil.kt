/*
 * Converts between a list of LatLng and a string of "lng,lat" pairs joined by ';'.
 */
package com.norrerix.smartbike.utils

import com.norrerix.smartbike.map.bean.LatLng

object PointUtil {
    fun pointsString2LatLng(points: String): List<LatLng> {
        // Entries without exactly two fields, such as the empty one after a trailing ';', are
        // dropped; "120.1,30.2" becomes a LatLng built from 30.2 and 120.1.
        return points.split(";")
            .map { it.split(",") }
            .filter { it.size == 2 }
            .map { LatLng(it[1].toDouble(), it[0].toDouble()) }
    }

    fun latLng2PointsString(latLngs: List<LatLng>): String {
        return latLngs.map { "${it.lng},${it.lat}" }.joinToString(";")
    }
}
