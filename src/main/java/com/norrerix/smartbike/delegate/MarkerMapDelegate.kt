/*
 * Keeps a pool of markers matched one-to-one, by index, with the latest data list. Existing
 * markers are reused, missing ones are created at (0, 0) with a default bike icon, and surplus
 * ones are removed. updateMarkerListener then positions and styles each marker from its item.
 */
package com.norrerix.smartbike.delegate

import com.norrerix.smartbike.R
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.bean.LatLng

class MarkerMapDelegate<T> : IMapDelegate {
    private val mapFactory get() = FlavorConfig.mapFactory
    private var map: IBaseMap? = null
    internal val markers = mutableListOf<MarkerWrapper>()
    private val defaultPoint = LatLng(0.0, 0.0)
    private val defaultRes by lazy { mapFactory.createResDescriptor(R.drawable.icon_map_bike) }
    var updateMarkerListener: (MarkerWrapper, T) -> Unit = { _, _ -> }

    override fun setMap(map: IBaseMap?) {
        // Switching maps removes every marker from the old map. New ones appear only on the next
        // setData.
        if (this.map == map) {
            return
        }
        cleanMarkers()
        this.map = map
    }

    fun setData(data: List<T>) {
        updateMarkers(data)
    }

    override fun fitMapView() {
        this.map?.run {
            val points = markers.map {
                it.position
            }
            // Two or more markers fit the bounds, one marker zooms to level 16 on it, and none
            // leaves the view unchanged.
            if (points.size >= 2) {
                fitMapView(points)
            } else if (points.size == 1) {
                moveToWithZoom(points.first(), 16f)
            }
        }
    }

    private fun updateMarkers(data: List<T>) {
        // With no map attached the data is dropped rather than stored, so a later setMap will not
        // show it.
        val map = this.map ?: return
        // 判断多余的marker
        if (markers.size > data.size) {
            // The subList is a view onto markers, so clearing it shrinks markers itself. For
            // example, 5 markers and 3 items remove markers 3 and 4.
            markers.subList(data.size, markers.size).run {
                forEach {
                    it.remove()
                }
                clear()
            }
        }
        data.forEachIndexed { index, t ->
            // 不够的创建marker
            val marker = markers.getOrNull(index) ?: createMarker(map).also { markers.add(it) }
            updateMarkerListener.invoke(marker, t)
        }
    }

    private fun cleanMarkers() {
        markers.forEach {
            it.remove()
        }
        markers.clear()
    }

    private fun createMarker(map: IBaseMap): MarkerWrapper {
        return map.createMarker(mapFactory.createMarkerOption().position(defaultPoint).icon(defaultRes))
    }
}
