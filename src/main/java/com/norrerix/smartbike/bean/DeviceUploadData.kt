/*
 * Holds a machine number, raw bytes, coordinates and map type, each nullable.
 */
package com.norrerix.smartbike.bean

class DeviceUploadData(val machineNO: String?, val data: ByteArray?, val lat: Double?, val lon: Double?, val mapType: Int?)
