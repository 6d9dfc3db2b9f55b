/*
 * Wraps TbitBle.readRssi as an Observable. The result callback only fails on a nonzero code, while
 * the second callback emits the RSSI value and completes. Callbacks that arrive after disposal are
 * dropped.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.log.Logger
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class BleReadRssiOnSubscribe : ObservableOnSubscribe<Int> {
    override fun subscribe(e: ObservableEmitter<Int>) {
        TbitBle.readRssi({ result ->
            Logger.d(javaClass.simpleName, "onResult: $result")
            if (e.isDisposed) return@readRssi
            if (result != 0) {
                e.onError(BleError(result, "ble read rssi failed"))
            }
        }, { rssi ->
            Logger.i("ddd", "rssi: $rssi")
            if (e.isDisposed) return@readRssi
            e.onNext(rssi)
            e.onComplete()
        })
    }
}
