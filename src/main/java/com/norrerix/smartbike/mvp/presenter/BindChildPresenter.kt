/*
 * Binds another account to a machine by its number through BindModel.bindChild, reporting the
 * ErrHandler message or success to the view. The subscription is tracked in a CompositeDisposable,
 * which onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.BindChildContract
import com.norrerix.smartbike.mvp.model.BindModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class BindChildPresenter(override var view: BindChildContract.View) :BindChildContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
    }

    /**
     * Neither machineNo nor account is checked here, so empty values reach the model unchanged.
     */
    override fun bindChild(machineNo: String, account: String) {
        BindModel.bindChild(machineNo, account).addToComposite(compositeDisposable).subscribeBy(
            onError = {
                val errMsg = ErrHandler.getErrMsg(it)
                view.onBindChildFailed(errMsg)
            },
            onComplete = {
                view.onBindChildSuccess()
            }
        )
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
