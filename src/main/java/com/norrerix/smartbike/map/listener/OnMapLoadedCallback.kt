/*
 * Map-independent callback with no arguments, for the map's loaded event.
 */
package com.norrerix.smartbike.map.listener

interface OnMapLoadedCallback {
    fun onMapLoaded()
}
