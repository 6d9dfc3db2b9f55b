/*
 * Declares the vehicle control commands, each taking a machine number and returning an Observable
 * of Int. Every default body builds an Observable that emits no value and only signals
 * UnsupportedOperationException, with RxUtil.applySchedulers() applied. An implementing class must
 * therefore override each command it supports, and callers get the failure in their onError
 * handler rather than as an exception thrown at the call. The methods share no state and need no
 * call order.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.exception.UnsupportedOperationException
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

interface ICtrlModel {
    /** 同步时间校准 */
    fun syncTime(machineNO: String): Observable<Int> {
        // Nothing happens until subscription, so calling the method alone has no effect. Because
        // the exception is created once per call, every subscriber to the returned Observable
        // receives the same exception instance.
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 设置自动上锁 */
    fun autoLock(machineNO: String): Observable<Int> {
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 设置自动启动 */
    fun autoStartUp(machineNO: String): Observable<Int> {
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 开坐垫锁 */
    fun unlockSaddle(machineNO: String): Observable<Int> {
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 开锁 */
    fun unlock(machineNO: String): Observable<Int> {
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 关锁 */
    fun lock(machineNO: String): Observable<Int> {
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 启动车 */
    fun startUp(machineNO: String): Observable<Int> {
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 关闭车 */
    fun shutdown(machineNO: String): Observable<Int> {
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 开灯 */
    fun openHeadlight(machineNO: String): Observable<Int> {
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 关灯 */
    fun closeHeadlight(machineNO: String): Observable<Int> {
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** 寻车 */
    fun findBike(machineNO: String): Observable<Int> {
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }

    /** OTA */
    fun ota(machineNO: String): Observable<Int> {
        // This ota takes only the machine number, whereas IOtaModel.ota also requires a file,
        // version bytes and a CRC.
        return Observable.error<Int>(UnsupportedOperationException())
            .compose(RxUtil.applySchedulers())
    }


}
