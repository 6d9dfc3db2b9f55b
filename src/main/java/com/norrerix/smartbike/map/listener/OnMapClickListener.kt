/*
 * Map-independent callback for a tap on the map, giving the position in the app's own LatLng type.
 */
package com.norrerix.smartbike.map.listener

import com.norrerix.smartbike.map.bean.LatLng

interface OnMapClickListener {
    fun onMapClick(latLng: LatLng)
}
