/*
 * Fetches a machine's track history for a time range and gives the view either the result or an
 * ErrHandler error message. Each request goes through addToComposite with compositeDisposable,
 * which onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.HistoryContract
import com.norrerix.smartbike.mvp.model.HistoryModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 历史轨迹presenter
 */
internal class HistoryPresenter(override var view: HistoryContract.View) : HistoryContract.Presenter {
    private val compositeDisposable = CompositeDisposable()

    override fun getHistory(machineNo: String?, startTime: Long?, endTime: Long?) {
        // The machine number and both times may be null and go to the model unchanged. The
        // trailing lambda passes the fetched value to the view.
        HistoryModel.getHistory(machineNo, startTime, endTime).addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }) {
                    view.onGetHistorySuccess(it)
                }
    }

    override fun onDestroy() {
        // clear() leaves the composite usable, so isDisposed stays false and later calls still
        // run.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    override fun onCreate() {

    }
}
