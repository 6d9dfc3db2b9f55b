/*
 * Uploads one stored device packet to the server and forwards any non-empty reply to the device as
 * a BLE command. The packet bytes are Base64-encoded and signed with an uppercase MD5 over the
 * machine number, SIGN_HEAD, the payload and the current time. They are then posted with the
 * location fields, and the reply payload is rebuilt into a new packet for TbitBle.
 */
package com.norrerix.smartbike.mvp.model

import android.util.Base64
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.DeviceUploadData
import com.norrerix.smartbike.ble.command.OfflineBleCommand
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.EncryptUtils
import com.norrerix.smartbike.utils.RxUtil
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.Bike.util.PacketUtil
import com.norrerix.tbitblesdk.protocol.PacketValue
import io.reactivex.Observable
import java.nio.charset.Charset

object DataUploadModel {

    fun dataUpload(deviceUploadData: DeviceUploadData):
            Observable<Unit> {
        // A null data array is sent as an empty payload instead of failing.
        val pkgs = Base64.encodeToString(deviceUploadData.data ?: byteArrayOf(), Base64.NO_WRAP)
        val machineNO = deviceUploadData.machineNO ?: ""
        val timeStamp = System.currentTimeMillis()
        // The same timeStamp value goes into both the signature and the request, so the two always
        // agree.
        val sign = calSign(pkgs, timeStamp, machineNO)
        return RxUtil.requestNetwork(RetrofitClient.client.dataUpload(Glob.token, machineNO, pkgs,
                deviceUploadData.lat, deviceUploadData.lon, deviceUploadData.mapType, sign, timeStamp))
                .compose(RxUtil.applySchedulers())
                .doOnNext {
                    // An empty reply payload means there is nothing to send to the device.
                    if (it.payload.isEmpty()) return@doOnNext
                    val packet = PacketValue(it.payload.toByteArray())
                    val commandId = packet.commandId
                    val data = packet.data
                    // Keeps the reply's command id and data but rebuilds the packet around them
                    // with 0x80 as the first argument.
                    val offlineCommand = PacketUtil.createPacket(0x80, commandId,
                            *data.toTypedArray())

                    // The callback is empty, so the result of this BLE command is ignored and the
                    // upload still counts as done.
                    TbitBle.commonCommand(OfflineBleCommand(offlineCommand) {})
                }.map { Unit }
    }

    private val charset = charset("ascii")

    private const val SIGN_HEAD = "TBIT"

    private const val PKG_SPILT_STR = ","

    private const val SIGN_DATA_FORMAT = "%s%s%s%d"

    private fun calSign(pkgs: String, timeStamp: Long, machineNO: String): String {
        // For example, machineNO "A1", pkgs "AQI=" and timeStamp 5 give machineNO, then SIGN_HEAD,
        // then "AQI=", then "5", concatenated in that order.
        val dataString = String.format(SIGN_DATA_FORMAT, machineNO, SIGN_HEAD, pkgs, timeStamp)
        // The string is encoded as ASCII before hashing, and the MD5 hex is uppercased afterwards.
        val dataBytes = dataString.toByteArray(charset)
        return EncryptUtils.encryptMD5ToString(dataBytes).toUpperCase()
    }
}
