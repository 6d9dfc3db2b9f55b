/*
 * Reads BLE signal strength: readRssi routes a Unit request through a Publisher, which runs
 * readRssiImpl to build an Observable from BleReadRssiOnSubscribe that is subscribed on the
 * Android main thread.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.ble.BleReadRssiOnSubscribe
import com.norrerix.smartbike.utils.Publisher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object ReadRssiModel {
    private val publisher = Publisher<Unit, Int>(true, ::readRssiImpl)

    fun readRssi(): Observable<Int> {
        return publisher.publish(Unit)
    }

    private fun readRssiImpl(unit: Unit): Observable<Int> {
        return Observable.create(BleReadRssiOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
    }
}
