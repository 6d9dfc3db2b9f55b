/*
 * Wraps a Baidu BitmapDescriptor as an IBitmapDescriptor; provide() returns the raw object for
 * Baidu calls.
 */
package com.norrerix.gps_kotlin.map

import com.baidu.mapapi.map.BitmapDescriptor
import com.norrerix.smartbike.map.base.IBitmapDescriptor

class BBitmapDescriptor(private val bitmapDescriptor:BitmapDescriptor):IBitmapDescriptor {
    override fun provide(): Any {
        return bitmapDescriptor
    }
}
