/*
 * Base for marker layers that wraps a MarkerMapDelegate and fills each marker in updateMarker,
 * placing it at getLatLng, giving it the icon from getIconRes and storing the item as extraInfo.
 * It registers itself as the marker-click and map-click listener on the attached map. It tracks
 * one selected marker through a Selector whose callbacks swap in an icon scaled by 1.2 on
 * selection and restore the normal icon on unselection. setData and map clicks clear the
 * selection, while center selects one marker, hides the rest and moves the camera to it.
 */
package com.norrerix.smartbike.delegate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.norrerix.maintanenceplus.utils.Selector
import com.norrerix.maintenance.factory.IAppMapFactory
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.listener.OnMapClickListener
import com.norrerix.smartbike.map.listener.OnMarkerClickListener
import com.norrerix.smartbike.utils.ContextUtil
import java.io.Serializable
import java.lang.reflect.ParameterizedType

abstract class SimpleMarkerMapDelegate<T: Serializable> : ISimpleMapDelegate<T>, OnMarkerClickListener, OnMapClickListener {

    private val delegate = MarkerMapDelegate<T>()

    // Resolves T from the concrete subclass's generic superclass
    private val clazz: Class<T> =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>

    protected val mapFactory: IAppMapFactory
        get() = FlavorConfig.mapFactory

    private var map: IBaseMap? = null

    var onMarkerClickListener: ((T) -> Boolean)? = null

    private val markerSelector: Selector<MarkerWrapper> = Selector(::onMarkerSelected, ::onMarkerUnselected)

    init {
        // Set in init so that markers handed over by the inner delegate are filled in by
        // updateMarker.
        delegate.updateMarkerListener = ::updateMarker
    }

    protected fun createRes(resId: Int): Pair<IBitmapDescriptor, Bitmap> {
        val bitmap = BitmapFactory.decodeResource(ContextUtil.getContext().resources, resId)
        // The raw bitmap is returned along with its descriptor so that getIconRes(data, scale) can
        // build scaled icons from it.
        return mapFactory.createBitmapDescriptor(bitmap) to bitmap
    }

    override fun setMap(map: IBaseMap?) {
        // The inner delegate is told on every call, but the click listeners are moved from the old
        // map to the new one only when the map really changes.
        delegate.setMap(map)
        if (this.map == map) {
            return
        }
        this.map?.removeOnMarkerClickListener(this)
        this.map?.removeOnMapClickListener(this)
        map?.addOnMarkerClickListener(this)
        map?.addOnMapClickListener(this)
        this.map = map
    }

    override fun fitMapView() {
        delegate.fitMapView()
    }

    override fun center(data: T) {
        val marker = delegate.markers.firstOrNull {
            it.extraInfo == data
        } ?: return
        markerSelector.selected = marker
        // Only the centred marker stays visible, and updateMarker sets the others visible again.
        delegate.markers.forEach {
            it.isVisible = it == marker
        }
        map?.moveToWithZoom(marker.position, 16f)
    }

    override fun onMarkerClick(marker: MarkerWrapper): Boolean {
        val onMarkerClickListener = this.onMarkerClickListener
        // If there is no listener or the extraInfo is not a T, the click clears the selection and
        // returns false.
        if (onMarkerClickListener == null || getExtraInfo(marker) == null) {
            markerSelector.selected = null
            return false
        }
        markerSelector.selected = marker
        return onMarkerClickListener(getExtraInfo(marker)!!)
    }

    override fun onMapClick(latLng: LatLng) {
        markerSelector.selected = null
    }

    protected open fun onMarkerSelected(marker: MarkerWrapper?) {
        val data = getExtraInfo(marker) ?: return
        marker?.icon = getIconRes(data, 1.2f)
    }

    protected open fun onMarkerUnselected(marker: MarkerWrapper?) {
        val data = getExtraInfo(marker) ?: return
        marker?.icon = getIconRes(data).first
    }

    protected fun getExtraInfo(marker: MarkerWrapper?): T? {
        val extraInfo = marker?.extraInfo ?: return null
        // The isInstance check against the resolved class rejects extraInfo of other types,
        // because the as? T cast alone is unchecked after erasure.
        if (!clazz.isInstance(extraInfo)) {
            return null
        }
        return extraInfo as? T ?: return null
    }

    override fun setData(data: List<T>) {
        // The selection is cleared before the data is replaced, so no selected marker still refers
        // to an old item.
        markerSelector.selected = null
        delegate.setData(data)
    }

    protected open fun updateMarker(marker: MarkerWrapper, data: T) {
        marker.position = getLatLng(data)
        marker.icon = getIconRes(data).first
        marker.extraInfo = data
        marker.isVisible = true
    }

    private fun getIconRes(data: T, scale: Float): IBitmapDescriptor {
        val bitmap = getIconRes(data).second
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt(),
            (bitmap.height * scale).toInt(),
            false
        )
        return mapFactory.createBitmapDescriptor(scaledBitmap)
    }

    protected abstract fun getIconRes(data: T): Pair<IBitmapDescriptor, Bitmap>

    protected abstract fun getLatLng(data: T): LatLng
}
