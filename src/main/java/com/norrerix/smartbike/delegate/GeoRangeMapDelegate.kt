/*
 * Supplies SimpleRangeMapDelegate with one polygon per Geo, taken from pointsC, and with stroke
 * and fill styling read from the app resources.
 */
package com.norrerix.smartbike.delegate

import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.Geo
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.utils.ContextUtil

class GeoRangeMapDelegate: SimpleRangeMapDelegate<Geo>() {

    override fun createPolygonData(data: List<Geo>): List<List<LatLng>> {
        // The output keeps the input order, with one point list per Geo.
        return data.map {
            it.pointsC
        }
    }

    /**
     * Resolved when the instance is built, so ContextUtil.getContext() must already be set by then.
     */
    override val strokeColor: Int = ContextUtil.getContext().resources.getColor(R.color.geoColorStroke)

    override val strokeWidth: Float = ContextUtil.getContext().resources.getDimension(R.dimen.stroke_width)

    override val fillColor: Int = ContextUtil.getContext().resources.getColor(R.color.geoColorFill)
}
