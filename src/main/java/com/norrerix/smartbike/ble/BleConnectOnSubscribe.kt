/*
 * Wraps TbitBle.connect for one machine number and secret key as an Observable that emits 0 and
 * then completes.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.log.Logger
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class BleConnectOnSubscribe(private val machineNO: String, private val secretKey: String) : ObservableOnSubscribe<Int> {
    override fun subscribe(e: ObservableEmitter<Int>) {
        TbitBle.connect(machineNO, secretKey, { result ->
            Logger.i(javaClass.simpleName, "onResult: $result")
            if (e.isDisposed) return@connect
            // Only 0 counts as success; any other code, such as -1004, becomes BleError(-1004,
            // "ble connect failed").
            if (result == 0) {
                e.onNext(result)
                e.onComplete()
            } else {
                e.onError(BleError(result, "ble connect failed"))
            }
        }, {
        })
    }
}
