/*
 * Loads transaction records page by page into one growing list that is handed to the view after
 * each page. currentPage holds the next page to request and moves forward only after a successful
 * response, so a failed page is requested again on the next call.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.bean.TransactionLog
import com.norrerix.smartbike.mvp.contract.TransactionLogContract
import com.norrerix.smartbike.mvp.model.TransactionLogModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class TransactionLogPresenter(override val view: TransactionLogContract.View) : TransactionLogContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        if (compositeDisposable.isDisposed.not()) {
            // Unlike clear, dispose leaves the composite unusable, and anything added to it later
            // is disposed at once.
            compositeDisposable.dispose()
        }
    }

    override fun onCreate() {

    }

    private var currentPage = 1
    private val pageSize = 10
    private val data: MutableList<TransactionLog> = mutableListOf()

    override fun getTransactionLog() {
        getTransactionLog(pageSize, currentPage)
    }

    private fun getTransactionLog(pageSize: Int, currentPage: Int) {
        TransactionLogModel.getTransactionLog(currentPage, pageSize)
                .addToComposite(compositeDisposable)
                .subscribeBy(onNext = {
                    it.data?.apply {
                        data.addAll(this)
                    }
                    view.onGetTransactionLogSuccess(data, data.size >= it.recordCount)
                    this@TransactionLogPresenter.currentPage = currentPage + 1
                }, onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                })
    }
}
