/*
 * Wraps TbitBle.lock as an Observable that emits 0 and completes on success.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.log.Logger
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class BleLockOnSubscribe : ObservableOnSubscribe<Int> {

    override fun subscribe(e: ObservableEmitter<Int>) {
        TbitBle.lock { result ->
            Logger.i(javaClass.simpleName, "onResult: $result")
            if (e.isDisposed) return@lock
            // Any nonzero result fails with a BleError carrying that code; results that arrive
            // after disposal are ignored.
            if (result == 0) {
                e.onNext(result)
                e.onComplete()
            } else {
                e.onError(BleError(result, "ble lock failed"))
            }
        }
    }
}
