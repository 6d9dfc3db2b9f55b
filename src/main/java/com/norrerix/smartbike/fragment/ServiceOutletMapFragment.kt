/*
 * Service outlet map screen where map taps do nothing; everything else comes from the base class.
 */
package com.norrerix.smartbike.fragment

import com.norrerix.smartbike.map.bean.LatLng

class ServiceOutletMapFragment : AbsServiceOutletMapFragment() {

	override fun onMapClick(latLng: LatLng) {
	}

}
