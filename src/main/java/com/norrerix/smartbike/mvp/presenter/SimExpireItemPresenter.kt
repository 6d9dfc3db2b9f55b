/*
 * Fetches SIM expiry information through SimPackageModel and hands each result to the view, or an
 * ErrHandler message on failure. Requests share one CompositeDisposable that onDestroy clears,
 * ending any request still running.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.SimExpireItemContract
import com.norrerix.smartbike.mvp.model.SimPackageModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class SimExpireItemPresenter(override var view: SimExpireItemContract.View) : SimExpireItemContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.clear()
        }
    }

    override fun onCreate() {

    }

    override fun getExpireSimInfo() {
        // Every onNext emission is forwarded, so a stream that emits more than once updates the
        // view more than once.
        SimPackageModel.getExpireSimInfo()
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }, onNext = {
                    view.onGetExpireSimInfoSuccess(it)
                })
    }

}
