/*
 * Contract for map overlays: attach to a map or detach with null, and fit the view to the content.
 */
package com.norrerix.smartbike.delegate

import com.norrerix.smartbike.map.base.IBaseMap

interface IMapDelegate {
    fun setMap(map: IBaseMap?)
    fun fitMapView()
}
