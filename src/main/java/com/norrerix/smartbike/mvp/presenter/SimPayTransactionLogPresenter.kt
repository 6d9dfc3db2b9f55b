/*
 * Loads SIM package payment records from SimPackageModel, turns each into a TransactionLog and
 * hands the whole list to the view, or passes an error message to the view on failure. The request
 * is held in one CompositeDisposable that onDestroy disposes.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.TransactionLog
import com.norrerix.smartbike.mvp.contract.TransactionLogContract
import com.norrerix.smartbike.mvp.model.SimPackageModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class SimPayTransactionLogPresenter(override val view: TransactionLogContract.View) : TransactionLogContract.Presenter {
    private val compositeDisposable = CompositeDisposable()


    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            // Disposing, unlike clear in the other presenters, leaves the composite unusable:
            // RxJava disposes anything added to it afterwards.
            compositeDisposable.dispose()
        }
    }

    override fun getTransactionLog() {
        SimPackageModel.getSimPayRecord()
                .map { records ->
                    records.map {
                        val transactionLog = TransactionLog()
                        transactionLog.type = 0
                        transactionLog.operaTime = it.payTime
                        transactionLog.money = it.money
                        // The remark text is read from resources for each record, so it follows
                        // the current locale.
                        transactionLog.remark = ContextUtil.getContext().getString(R.string.sim_charge)
                        // A missing machine number leaves extraInfo null; a machine number of 123
                        // becomes "(123)".
                        transactionLog.extraInfo = if (it.machineNo == null) null else "(${it.machineNo})"
                        transactionLog
                    }
                }
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }, onNext = {
                    view.onGetTransactionLogSuccess(it, true)
                })
    }


}
