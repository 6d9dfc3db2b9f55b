/*
 * Draws each Geo as a marker at its center plus its area polygon. Markers come from
 * SimpleMarkerMapDelegate and polygons from a GeoRangeMapDelegate. Assigning map moves both onto
 * the same map, and setData feeds the same list to both.
 */
package com.norrerix.smartbike.delegate

import android.graphics.Bitmap
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.Geo
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.IBitmapDescriptor
import com.norrerix.smartbike.map.bean.LatLng

class GeoMapDelegate : SimpleMarkerMapDelegate<Geo>(), IMapDelegate {
    /**
     * Assigning attaches the markers and the polygons to the map; setMap assigns it.
     */
    var map: IBaseMap? = null
        /**
         * Without this rename, the setter's JVM signature setMap(IBaseMap) would clash with the
         * overridden setMap below.
         */
        @JvmName("attachMap")
        set(value) {
            super.setMap(value)
            field = value
            polygonMapDelegate.setMap(value)
        }
    private val iconGeo by lazy { createRes(R.drawable.icon_geo) }
    private val polygonMapDelegate = GeoRangeMapDelegate()

    override fun setMap(map: IBaseMap?) {
        this.map = map
    }

    override fun fitMapView() {
        // Fitting uses the polygon delegate rather than the marker points.
        polygonMapDelegate.fitMapView()
    }

    override fun setData(geoList: List<Geo>) {
        super.setData(geoList)
        polygonMapDelegate.setData(geoList)
    }

    override fun getLatLng(data: Geo): LatLng {
        return LatLng(data.centerLatC, data.centerLonC)
    }

    override fun getIconRes(data: Geo): Pair<IBitmapDescriptor, Bitmap> {
        // Every Geo shares one lazily created icon.
        return iconGeo
    }
}
