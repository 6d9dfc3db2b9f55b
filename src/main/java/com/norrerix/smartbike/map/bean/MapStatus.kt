/*
 * Mutable camera state (rotation, center target and zoom) with data-class value equality.
 */
package com.norrerix.smartbike.map.bean

data class MapStatus(var rotate: Float, var target: LatLng, var zoom: Float)
