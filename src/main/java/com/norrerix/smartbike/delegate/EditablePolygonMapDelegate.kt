/*
 * Edits a polygon as an ordered list of vertices and mirrors that list into a filled polygon and
 * one draggable marker per vertex. Each mutator rewrites points first, then pushes it to both
 * child delegates. Each marker's extraInfo holds the vertex it stands for, so the end of a drag
 * can find which list entry to replace. setMap moves the polygon, the markers and this drag
 * listener together onto the new map.
 */
package com.norrerix.smartbike.delegate

import com.norrerix.maintenance.factory.IAppMapFactory
import com.norrerix.maintenance.map.listener.OnMarkerDragListener
import com.norrerix.smartbike.R
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.bean.LatLng

class EditablePolygonMapDelegate(fillColor: Int, strokeColor: Int, strokeWidth: Float) : IMapDelegate, OnMarkerDragListener {
    private var map: IBaseMap? = null
    private val polygonDelegate = SimplePolygonMapDelegate(fillColor, strokeColor, strokeWidth)
    private val markerDelegate = MarkerMapDelegate<LatLng>().apply {
        updateMarkerListener = { marker, latLng ->
            marker.position = latLng
            marker.icon = searchCenter
            marker.extraInfo = latLng
            marker.isDraggable = true
        }
    }
    private val points = mutableListOf<LatLng>()
    private val searchCenter by lazy { mapFactory.createResDescriptor(R.drawable.ic_search_center) }
    private val mapFactory: IAppMapFactory
        get() = FlavorConfig.mapFactory

    override fun setMap(map: IBaseMap?) {
        if (this.map == map) {
            return
        }
        // The child delegates receive the new map first, and the stored points are replayed so the
        // shape is redrawn there. The marker delegate clears its old markers when the map changes.
        polygonDelegate.setMap(map)
        polygonDelegate.setPoints(points)
        markerDelegate.setMap(map)
        markerDelegate.setData(points)
        this.map?.removeOnMarkerDragListener(this)
        this.map = map
        map?.addOnMarkerDragListener(this)
    }

    override fun fitMapView() {
        markerDelegate.fitMapView()
    }

    fun setPoints(points: List<LatLng>) {
        this.points.clear()
        this.points.addAll(points)
        polygonDelegate.setPoints(points)
        markerDelegate.setData(points)
        // Zooming to fit happens only once at least three points exist.
        if (points.size > 2) {
            map?.fitMapView(points)
        }
    }

    fun getPoints(): List<LatLng> {
        // Returns the live internal list, so callers see later edits.
        return points
    }

    fun addPoint(point: LatLng) {
        points.add(point)
        polygonDelegate.setPoints(points)
        markerDelegate.setData(points)
    }

    fun delPoint() {
        if (points.isEmpty()) {
            return
        }
        // Undo step: only the most recently added vertex is removed.
        points.removeAt(points.size - 1)
        polygonDelegate.setPoints(points)
        markerDelegate.setData(points)
    }

    fun clearPoint() {
        points.clear()
        polygonDelegate.setPoints(points)
        markerDelegate.setData(points)
    }

    override fun onMarkerDragEnd(marker: MarkerWrapper) {
        val lng = marker.extraInfo as? LatLng ?: return
        // An index of -1 means the marker's vertex is no longer in the list. In that case the new
        // position is appended at the end instead.
        val index = points.indexOf(lng).takeIf {
            it >= 0
        }
        val position = marker.position
        points.remove(lng)
        // For example, with [A, B, C] and B dragged to B', the index is 1, removal leaves [A, C],
        // and inserting at 1 gives [A, B', C], so the vertex order is kept.
        points.add(index ?: points.size, position)
        // Storing the new position lets a second drag of this marker find its vertex again.
        marker.extraInfo = position
        polygonDelegate.setPoints(points)
    }

    override fun onMarkerDragStart(marker: MarkerWrapper) {
    }

    override fun onMarkerDrag(marker: MarkerWrapper) {
    }
}
