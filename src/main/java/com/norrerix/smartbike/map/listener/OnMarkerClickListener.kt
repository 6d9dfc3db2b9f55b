/*
 * Map-independent callback for a marker tap, given the app's MarkerWrapper and returning a
 * Boolean.
 */
package com.norrerix.smartbike.map.listener

import com.norrerix.smartbike.map.base.MarkerWrapper

interface OnMarkerClickListener {
    fun onMarkerClick(marker: MarkerWrapper): Boolean
}
