/*
 * Immutable location fix holding radius, direction, latitude, longitude and an integer type code.
 */
package com.norrerix.smartbike.map.bean

data class Location(val radius:Float, val direction:Float, val latitude:Double, val longitude:Double, val locType:Int)
