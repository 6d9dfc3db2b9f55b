/*
 * Saves each BLE packet received from a device as a pending upload and then tries to start the
 * upload service. The packet is wrapped with the last known location and the flavour's map type,
 * then serialized to JSON. It is stored in the database under TYPE_DEVICE_UPLOAD before any
 * network attempt, and the service only starts when a network is connected.
 */
package com.norrerix.smartbike.mvp.model

import android.content.Intent
import android.os.Build
import android.util.Log
import com.norrerix.smartbike.bean.DeviceUploadData
import com.norrerix.smartbike.bean.UploadData
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.db.DbManager
import com.norrerix.smartbike.service.UploadService
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.toJson
import com.norrerix.smartbike.utils.NetworkUtils
import com.norrerix.tbitblesdk.protocol.Packet

object DeviceUploadModel {

    private const val TYPE_DEVICE_UPLOAD = 1

    fun saveDeviceUploadData(machineNO: String, packet: Packet) {
        Log.d("saveDeviceUploadData", packet.toString())
        val deviceUploadData = createDeviceUploadData(machineNO, packet)
        val dataJson = deviceUploadData.toJson()
        // The row is written before startUpload, so an offline packet stays in the database when
        // the service is not started.
        DbManager.insertUploadDate(TYPE_DEVICE_UPLOAD, machineNO, dataJson)
        startUpload()
    }

    private fun createDeviceUploadData(machineNO: String, packet: Packet):
            DeviceUploadData {
        val mapType = FlavorConfig.mapFactory.type
        val location = LocationModel.lastLocation
        // lat and lon are null when LocationModel has no location yet, and the data is stored
        // anyway.
        val lat = location?.latitude
        val lon = location?.longitude
        return DeviceUploadData(machineNO, packet.toByteArray(), lat, lon, mapType)
    }

    fun deleteUploadDate(id: Int) = DbManager.deleteUploadDate(id)

    /**
     * The result is nullable, so callers must handle DbManager finding no row for this id.
     */
    fun ceilingUploadDate(id: Int): UploadData? = DbManager.ceilingUploadDate(id)


    fun startUpload() {
        val context = ContextUtil.getContext()
        if (NetworkUtils.isNetworkConnected(context)){
            val intent = Intent(context, UploadService::class.java)
            // From Android O on, a background start must use startForegroundService, and the
            // service then has to call startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
            else context.startService(intent)
        }
    }
}
