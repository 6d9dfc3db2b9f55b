/*
 * Provides IOtaModel over BLE by wrapping subscriber classes in Observable.create. Each stream
 * subscribes and delivers its results on the Android main thread.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.ble.BleAliOtaOnSubscribe
import com.norrerix.smartbike.ble.BleEnterOtaModeSubscribe
import com.norrerix.smartbike.ble.BleReadVersionCodeSubscribe
import com.norrerix.smartbike.ble.bean.QueryParamResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

object AliOtaModel : IOtaModel {
    override fun getFirmwareVersion(machineNO: String): Observable<String> {
        return Observable.create(BleReadVersionCodeSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun enterOtaModeSubscribe(machineNO: String): Observable<QueryParamResult> {
        return Observable.create(BleEnterOtaModeSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun ota(machineNO: String, file: File,versionCode: ByteArray,crc: Short): Observable<Int> {
        // distinct forwards each Int only the first time it appears, so 10, 10, 20 reaches the
        // subscriber as 10, 20.
        return Observable.create(BleAliOtaOnSubscribe(file,versionCode,crc))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .distinct()
    }
}
