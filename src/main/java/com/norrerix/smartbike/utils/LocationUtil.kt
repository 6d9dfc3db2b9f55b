/*
 * Checks location providers, fetching the LocationManager again on each access through the app
 * context.
 */
package com.norrerix.smartbike.utils

import android.content.Context
import android.location.LocationManager

object LocationUtil {
    private val locationManager: LocationManager
        get() = ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun isGpsEnabled(): Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    /**
     * Either the GPS provider or the network provider is enough.
     */
    fun isLocationEnabled(): Boolean = isGpsEnabled() ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}
