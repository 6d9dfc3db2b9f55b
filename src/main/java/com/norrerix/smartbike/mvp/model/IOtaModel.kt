/*
 * Declares the firmware update steps for a machine: entering OTA mode with a subscription that
 * yields QueryParamResult, reading the firmware version as a String, and sending an update file.
 * Each default signals only UnsupportedOperationException on subscription, so a working OTA flow
 * needs all three overridden.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.ble.bean.QueryParamResult
import com.norrerix.smartbike.exception.UnsupportedOperationException
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable
import java.io.File

interface IOtaModel {
    /** 订阅 */
    fun enterOtaModeSubscribe(machineNO: String): Observable<QueryParamResult> {
        return Observable.error<QueryParamResult>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 获取固件版本 */
    fun getFirmwareVersion(machineNO: String): Observable<String> {
        return Observable.error<String>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** OTA */
    fun ota(machineNO: String, file: File, versionCode: ByteArray, crc: Short): Observable<Int> {
        // The default ignores file, versionCode and crc, so it never opens or reads the file.
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }
}
