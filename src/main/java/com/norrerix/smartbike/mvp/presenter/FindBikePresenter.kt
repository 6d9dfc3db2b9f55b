/*
 * Drives a find-bike screen: startReadRssi polls ReadRssiModel every second until stopReadRssi
 * ends it, and findBike relays CtrlModel state values to the view with the previous value. Both
 * streams go through addToComposite with compositeDisposable, which onDestroy clears, leaving it
 * reusable.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.FindBikeContract
import com.norrerix.smartbike.mvp.model.CtrlModel
import com.norrerix.smartbike.mvp.model.ReadRssiModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class FindBikePresenter(override var view: FindBikeContract.View) : FindBikeContract.Presenter {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the polling loop, so stopReadRssi can end it without touching a findBike request.
     */
    private var readRssiDisposable: Disposable? = null

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    override fun startReadRssi() {
        // interval(0, 1s) fires at once and then every second; after a failed read the view is
        // told, and retryWhen resubscribes the whole chain one second later, restarting the
        // interval, so read errors do not end the loop.
        readRssiDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .flatMap { ReadRssiModel.readRssi() }
                .doOnError { view.onReadRssiFailed() }
                .retryWhen { it.delay(1, TimeUnit.SECONDS) }
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = { stopReadRssi() },
                        onNext = { view.onReadRssiSuccess(it) })
    }

    override fun stopReadRssi() {
        // Disposes only a live loop and nulls the field, so repeated calls are harmless.
        readRssiDisposable?.takeIf { !it.isDisposed }?.dispose()
        readRssiDisposable = null
    }

    /**
     * 寻车
     */
    override fun findBike(machineNO: String) {
        // Previous value, starting at 0: emissions 1 then 2 reach the view as (0, 1) then (1, 2).
        var state = 0
        CtrlModel.findBike(machineNO)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = { view.onFindBikeFailed(ErrHandler.getErrMsg(it)) },
                        onNext = {
                            view.onFindBikeStateChange(state, it)
                            state = it
                        })

    }
}
