/*
 * Wraps TbitBle.unlock in an Observable. Status 0 emits 0 and completes, and any other status
 * becomes a BleError that carries the status code.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.log.Logger
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class BleUnlockOnSubscribe : ObservableOnSubscribe<Int> {
    override fun subscribe(e: ObservableEmitter<Int>) {
        TbitBle.unlock { s ->
            Logger.i(javaClass.simpleName, "onResult: $s")
            // Once the subscriber is disposed, the result is logged but not passed on.
            if (!e.isDisposed) {
                if (s == 0) {
                    e.onNext(s)
                    e.onComplete()
                } else {
                    e.onError(BleError(s, "ble unlock failed"))
                }
            }
        }
    }
}
