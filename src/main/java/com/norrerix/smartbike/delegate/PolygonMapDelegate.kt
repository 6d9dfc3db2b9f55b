/*
 * Keeps a pool of map polygons in step with a list of data items. setData reuses polygons by
 * index, creates missing ones with a placeholder outline and removes extras, then passes each
 * polygon and its item to updatePolygonListener to fill in. setMap must come first, because
 * updates are skipped while no map is attached, and switching maps removes every polygon.
 * fitMapView frames the real points of all polygons.
 */
package com.norrerix.smartbike.delegate

import com.norrerix.maintenance.factory.IAppMapFactory
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.tbituser.map.base.PolygonWrapper

class PolygonMapDelegate<T> : IMapDelegate {

    private val defaultPoint = LatLng(0.0, 0.0)

    // Placeholder outline for newly created polygons until real points are set
    private val defaultPoints = listOf(defaultPoint, defaultPoint, defaultPoint)

    private val mapFactory: IAppMapFactory
        get() = FlavorConfig.mapFactory

    private var map: IBaseMap? = null

    var updatePolygonListener: (PolygonWrapper, T) -> Unit = { _, _ -> }

    internal val polygons = mutableListOf<PolygonWrapper>()

    override fun setMap(map: IBaseMap?) {
        if (this.map == map) {
            return
        }
        cleanPolygons()
        this.map = map
    }

    override fun fitMapView() {
        val map = this.map ?: return
        val fitMapViewPoints = getFitMapViewPoints()
        // Two or more points are fitted into view, a single point is centred at zoom 16, and with
        // none the camera is left alone.
        if (fitMapViewPoints.size >= 2) {
            map.fitMapView(fitMapViewPoints)
        } else if (fitMapViewPoints.size == 1) {
            map.moveToWithZoom(fitMapViewPoints.first(), 16f)
        }
    }

    fun getFitMapViewPoints(): List<LatLng> {
        return polygons.map {
            it.getPoints()
        }.flatten().filter {
            // Drops placeholder corners of polygons that the listener has not yet given real
            // points.
            it != defaultPoint
        }
    }

    fun setData(data: List<T>) {
        updatePolygons(data)
    }

    private fun updatePolygons(data: List<T>) {
        val map = this.map ?: return
        // Example: with 5 polygons and 3 items, indices 3 and 4 are removed from the map, then
        // clearing the sublist view deletes them from polygons.
        if (polygons.size > data.size) {
            polygons.subList(data.size, polygons.size).apply {
                forEach {
                    it.remove()
                }
                clear()
            }
        }
        data.forEachIndexed { index, markerData ->
            val polygon = polygons.getOrNull(index)
                ?: createPolygon(map).also { polygons.add(it) }
            updatePolygonListener(polygon, markerData)
        }
    }

    private fun cleanPolygons() {
        polygons.forEach {
            it.remove()
        }
        polygons.clear()
    }

    private fun createPolygon(map: IBaseMap) =
        map.createPolygon(mapFactory.createPolygonOption().setPoints(defaultPoints))
}
