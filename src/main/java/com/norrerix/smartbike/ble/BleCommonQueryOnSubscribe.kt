/*
 * Base for BLE commands: subscribe sends commandId, key and value through TbitBle.commonCommand
 * and bridges its two callbacks to the emitter. A nonzero result code fails the stream with
 * BleError and errorMsg. A received packet is converted by the subclass's packetConvert, emitted
 * once, and then the stream completes.
 */
package com.norrerix.smartbike.ble

import android.util.Log
import com.norrerix.smartbike.log.Logger
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.protocol.Packet
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

abstract class BleCommonQueryOnSubscribe<T> : ObservableOnSubscribe<T> {

    override fun subscribe(emitter: ObservableEmitter<T>) {
        TbitBle.commonCommand(commandId, key, value, { resultCode ->
            Logger.i(javaClass.simpleName, "onResult: $resultCode")
            if (!emitter.isDisposed) {
                // A zero result code emits nothing, so the stream stays open until a packet
                // arrives.
                if (resultCode != 0) {
                    emitter.onError(BleError(resultCode, errorMsg))
                }
            }
        }, { packet ->
            Log.i("ddd", "onPacketReceived: $packet")
            if (!emitter.isDisposed) {
                try {
                    emitter.onNext(packetConvert(packet))
                    emitter.onComplete()
                } catch (e: BleError) {
                    emitter.onError(e)
                }
            }
        })
    }

    protected abstract val errorMsg: String
    protected abstract val commandId: Byte
    protected abstract val key: Byte
    protected abstract val value: Array<Byte>?

    @Throws(BleError::class)
    protected abstract fun packetConvert(packet: Packet): T
}
