/*
 * Turns one TbitBle.commonCommand call into an RxJava Observable. Subclasses supply the command
 * id, key, value bytes and error text, and subscribe sends them. The callback then emits 0 and
 * completes, or fails with a BleError that carries the returned code.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.log.Logger
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.Bike.services.command.callback.SimpleCommonCallback
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

abstract class BleCommonSetOnSubscribe : ObservableOnSubscribe<Int> {
    protected abstract val commandId: Byte
    protected abstract val key: Byte
    protected abstract val value: Array<Byte>
    protected abstract val errorMsg: String

    override fun subscribe(e: ObservableEmitter<Int>) {
        TbitBle.commonCommand(commandId, key, value, SimpleCommonCallback { result ->
            Logger.i(javaClass.simpleName, "onResult: $result")
            // A result that arrives after disposal is dropped, so a late failure never goes to
            // RxJavaPlugins as an undeliverable error.
            if (e.isDisposed) return@SimpleCommonCallback
            if (result == 0) {
                e.onNext(result)
                e.onComplete()
            } else {
                e.onError(BleError(result, errorMsg))
            }
        })
    }
}
