/*
 * Sends remote control commands for a bike to the server and reports progress as a stream of
 * integers. Each public method posts one command with the global token and the machine number,
 * emits 1 as soon as that request yields a serial number, then polls the command result by that
 * serial and emits 2 when the device confirms it. A rejected or timed-out command ends the stream
 * with a NetworkErr instead of 2. Every chain is passed through RxUtil.applySchedulers.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.network.NetworkErr
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.ResUtil
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RemoteCtrlModel : ICtrlModel {

    /**
     * Subscribers see 1 and then 2, or 1 and then an error, because concatWith waits for the
     * single-result poll to finish after the immediate 1.
     */
    override fun startUp(machineNO: String): Observable<Int> {
        return RxUtil.requestNetwork(RetrofitClient.client.terControl(Glob.token, machineNO, TYPE_START_UP))
                .flatMap {
                    Observable.just(RES_SUCCESS)
                            .concatWith(getCommandRes(it).map { 2 })
                }
                .compose(RxUtil.applySchedulers())
    }

    override fun shutdown(machineNO: String): Observable<Int> {
        return RxUtil.requestNetwork(RetrofitClient.client.terControl(Glob.token, machineNO, TYPE_SHUTDOWN))
                .flatMap {
                    Observable.just(RES_SUCCESS)
                            .concatWith(getCommandRes(it).map { 2 })
                }
                .compose(RxUtil.applySchedulers())
    }

    override fun lock(machineNO: String): Observable<Int> {
        return RxUtil.requestNetwork(RetrofitClient.client.terControl(Glob.token, machineNO, TYPE_LOCK))
                .flatMap {
                    Observable.just(RES_SUCCESS)
                            .concatWith(getCommandRes(it).map { 2 })
                }
                .compose(RxUtil.applySchedulers())
    }

    override fun unlock(machineNO: String): Observable<Int> {
        return RxUtil.requestNetwork(RetrofitClient.client.terControl(Glob.token, machineNO, TYPE_UNLOCK))
                .flatMap {
                    Observable.just(RES_SUCCESS)
                            .concatWith(getCommandRes(it).map { 2 })
                }
                .compose(RxUtil.applySchedulers())
    }

    override fun unlockSaddle(machineNO: String): Observable<Int> {
        return RxUtil.requestNetwork(RetrofitClient.client.terControl(Glob.token, machineNO, TYPE_UNLOCK_SADDLE))
                .flatMap {
                    Observable.just(RES_SUCCESS)
                            .concatWith(getCommandRes(it).map { 2 })
                }
                .compose(RxUtil.applySchedulers())
    }

    override fun findBike(machineNO: String): Observable<Int> {
        return RxUtil.requestNetwork(RetrofitClient.client.terControl(Glob.token, machineNO, TYPE_FIND_BIKE))
                .flatMap {
                    Observable.just(RES_SUCCESS)
                            .concatWith(getCommandRes(it).map { 2 })
                }
                .compose(RxUtil.applySchedulers())
    }

    override fun ota(machineNO: String): Observable<Int> {
        // Unlike the other commands, this one goes through terSetControl as a key and value pair
        // instead of a type code.
        return RxUtil.requestNetwork(RetrofitClient.client.terSetControl(Glob.token, machineNO, "update", "1"))
                .flatMap {
                    Observable.just(RES_SUCCESS)
                            .concatWith(getCommandRes(it).map { 2 })
                }
                .compose(RxUtil.applySchedulers())
    }

    // Polls the command result until it is known, failing with a timeout after 10 polls
    private fun getCommandRes(serialNO: String): Observable<Boolean> {
        // The first poll runs after 3 s and later polls follow every 2 s, with ticks counting 0,
        // 1, 2 and so on.
        return Observable.interval(3, 2, TimeUnit.SECONDS)
                .map {
                    // Tick 10 arrives at 3 + 10 × 2 = 23 s, so ticks 0 to 9 produce ten requests
                    // before this error with code 2 ends the chain.
                    if (it >= 10) {
                        throw NetworkErr(2, ResUtil.getString(R.string.op_timeout))
                    }
                    it
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    // Each tick starts its own request, so a slow response does not hold back the
                    // next tick.
                    RxUtil.requestNetwork(RetrofitClient.client.getCommandRes(Glob.token, serialNO))
                }
                .takeUntil { it.success != 0 }
                .filter { it.success != 0 }
                .map {
                    // Any non-one value, such as -1, is turned into an error that uses the server
                    // message, or a generic failure text when that message is null.
                    if (it.success == 1) true
                    else throw NetworkErr(RES_FAIL, it.message ?: ResUtil.getString(R.string.op_failed))
                }
    }

    /**
     * These are the command codes that terControl sends.
     */
    private const val TYPE_LOCK = 1

    private const val TYPE_UNLOCK = 2

    private const val TYPE_START_UP = 3

    private const val TYPE_SHUTDOWN = 4

    private const val TYPE_FIND_BIKE = 5

    private const val TYPE_UNLOCK_SADDLE = 7

    /**
     * These are the values of the success field returned by the poll, and RES_SUCCESS is also the
     * first value that each public method emits.
     */
    private const val RES_FAIL = -1

    private const val RES_NO_RESPONSE = 0

    private const val RES_SUCCESS = 1

}
