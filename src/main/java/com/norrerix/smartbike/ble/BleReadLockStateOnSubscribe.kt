/*
 * Reads bike state through TbitBle.update and emits whether the bike is locked. The first callback
 * only reports failure codes; the second delivers the BikeState, emits once and completes.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.log.Logger
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.Bike.model.BikeState
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class BleReadLockStateOnSubscribe : ObservableOnSubscribe<Boolean> {

    override fun subscribe(e: ObservableEmitter<Boolean>) {
        TbitBle.update({ result ->
            Logger.i(javaClass.simpleName, "onResult: $result")
            if (e.isDisposed) return@update
            // A zero result emits nothing here; the value comes only from the state callback.
            if (result != 0) {
                e.onError(BleError(result, "ble read lock state failed"))
            }
        }, { state ->
            if (e.isDisposed) return@update
            e.onNext(isLock(state))
            e.onComplete()
        })
    }

    private fun isLock(state: BikeState): Boolean {
        // Any nonzero first systemState byte counts as locked.
        return state.systemState[0].toInt() != 0
    }

}
