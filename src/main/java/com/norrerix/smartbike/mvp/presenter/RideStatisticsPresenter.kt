/*
 * Loads ride statistics for one machine and date through RideStatisticsModel and passes either the
 * result or an error message from ErrHandler to the view. Each request is tied to
 * compositeDisposable, so onDestroy can stop pending ones.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.RideStatisticsContract
import com.norrerix.smartbike.mvp.model.RideStatisticsModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class RideStatisticsPresenter(override var view: RideStatisticsContract.View) :
    RideStatisticsContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * The requested dateStamp is handed back with each result, so the view can tell which date the
     * data belongs to.
     */
    override fun getRideStatistics(machineNo: String, dateStamp: Long) {
        RideStatisticsModel.getRideStatisticsByTime(machineNo, dateStamp)
            .addToComposite(compositeDisposable)
            .subscribeBy(
                onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                },
                onNext = {
                    view.onGetRideStatistics(dateStamp,it)
                }
            )
    }
}
