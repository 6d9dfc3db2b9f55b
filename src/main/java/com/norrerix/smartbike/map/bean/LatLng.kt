/*
 * Immutable latitude/longitude pair; Serializable, so it can be written to object streams or
 * Bundles.
 */
package com.norrerix.smartbike.map.bean

import java.io.Serializable

data class LatLng(val lat:Double, val lng:Double):Serializable
