/*
 * Shows one externally assigned View as every marker's info window; while view is null both
 * methods return null, so Google Maps falls back to its default window.
 */
package com.norrerix.smartbike.map.google

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class ViewInfoWindowAdapter : GoogleMap.InfoWindowAdapter {
    var view: View? = null

    override fun getInfoContents(p0: Marker): View? {
        return null
    }

    override fun getInfoWindow(p0: Marker): View? {
        return view
    }
}
