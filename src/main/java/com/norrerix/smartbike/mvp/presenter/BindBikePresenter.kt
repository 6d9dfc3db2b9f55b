/*
 * Binds a bike to the user, either as master by machine number or as child by a scanned QR uuid,
 * through BindModel. Both paths send the ErrHandler message to onBindBikeFailed, and on completion
 * they call onBindBikeSuccess.
 */
package com.norrerix.smartbike.mvp.presenter

import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.mvp.contract.BindBikeContract
import com.norrerix.smartbike.mvp.model.BindModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class BindBikePresenter(override var view: BindBikeContract.View) :BindBikeContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
    }

    override fun bindBike(machineNo: String) {
        // Only master binding broadcasts "BIND_BIKE_SUCCESS" through Apollo, and it does so before
        // the view callback.
        BindModel.bindMaster(machineNo).addToComposite(compositeDisposable).subscribeBy(
            onError = {
                val errMsg = ErrHandler.getErrMsg(it)
                view.onBindBikeFailed(errMsg)
            },
            onComplete = {
                Apollo.emit("BIND_BIKE_SUCCESS")
                view.onBindBikeSuccess()
            }
        )
    }

    /**
     * The QR uuid is passed as is, and a successful child bind emits no Apollo event.
     */
    override fun bindChildByQRCode(uuid: String) {
        BindModel.bindChildByQRCode(uuid).addToComposite(compositeDisposable).subscribeBy(
            onError = {
                val errMsg = ErrHandler.getErrMsg(it)
                view.onBindBikeFailed(errMsg)
            },
            onComplete = {
                view.onBindBikeSuccess()
            }
        )
    }

    /**
     * Clearing stops any bind still in flight from calling back into the view.
     */
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
