/*
 * Wraps an AMap BitmapDescriptor so it can be handed out through the generic IBitmapDescriptor
 * interface.
 */
package com.norrerix.smartbike.map.gaode

import com.amap.api.maps.model.BitmapDescriptor
import com.norrerix.smartbike.map.base.IBitmapDescriptor

class ABitmapDescriptor(private val bitmapDescriptor: BitmapDescriptor): IBitmapDescriptor {

    override fun provide(): Any {
        return bitmapDescriptor
    }

}
