/*
 * Wraps a Google Maps BitmapDescriptor so the shared map interface can hand it back untyped
 * through provide.
 */
package com.norrerix.tbituser.map.google

import com.google.android.gms.maps.model.BitmapDescriptor
import com.norrerix.smartbike.map.base.IBitmapDescriptor

class GBitmapDescriptor(var bitmapDescriptor: BitmapDescriptor) :IBitmapDescriptor {
    override fun provide(): Any {
        return bitmapDescriptor
    }

}
