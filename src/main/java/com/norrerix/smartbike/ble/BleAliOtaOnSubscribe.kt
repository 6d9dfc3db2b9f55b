/*
 * Wraps TbitBle.aliOta in an Observable that emits progress values and completes when the result
 * code is 0. A nonzero code becomes a BleError. Disposing the subscription cancels all pending
 * TbitBle commands.
 */
package com.norrerix.smartbike.ble

import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class BleAliOtaOnSubscribe(
    private val file: File,
    private val versionCode: ByteArray,
    private val crc: Short
) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        emitter.setCancellable { TbitBle.cancelAllCommand() }
        // The OTA runs with packets of 128 and a packetNum of 2.
        val packetLength = 128
        val packetNum = 2.toByte()
        TbitBle.aliOta(file,versionCode,packetLength,crc,packetNum, { resultCode ->
            if (!emitter.isDisposed) {
                if (resultCode != 0) {
                    emitter.onError(BleError(resultCode, "ble ali ota failed"))
                } else {
                    emitter.onComplete()
                }
            }
        },{
            if (!emitter.isDisposed) {
                emitter.onNext(it)
            }
        })
    }
}
