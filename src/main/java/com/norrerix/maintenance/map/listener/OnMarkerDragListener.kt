/*
 * Callback contract for the start, movement and end of dragging a map marker.
 */
package com.norrerix.maintenance.map.listener

import com.norrerix.smartbike.map.base.MarkerWrapper

/**
 * Marker拖拽监听
 */
interface OnMarkerDragListener {
    fun onMarkerDrag(marker: MarkerWrapper)

    fun onMarkerDragEnd(marker: MarkerWrapper)

    fun onMarkerDragStart(marker: MarkerWrapper)
}
