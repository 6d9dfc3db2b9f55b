/*
 * Looks up an address for a coordinate through AddressModel and reports the result, or
 * ErrHandler's message, back to the view. The caller's tag is passed back unchanged so each reply
 * can be matched to its request.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.AddressContract
import com.norrerix.smartbike.mvp.model.AddressModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class AddressPresenter(override var view: AddressContract.View) : AddressContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun getAddress(lat: Double, lng: Double, tag: Any?) {
        addToComposite(AddressModel.getAddress(lat, lng), compositeDisposable).subscribeBy(
                onError = {
                    view.onGetAddressFailed(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    view.onGetAddressSuccess(it, tag)
                }
        )
    }

    /**
     * clear() disposes pending lookups but leaves the composite usable, so isDisposed stays false
     * and new requests can still be made.
     */
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    override fun onCreate() {
    }
}
