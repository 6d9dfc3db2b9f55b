/*
 * Reads and writes machine parameters through a model built by the BLE model factory and reports
 * results to the view. Each query or set call asks getBleParamModel for its model. Its
 * subscription joins one CompositeDisposable that onDestroy clears. On failure the requested keys
 * or key-value pairs are passed back with the error message, so the view can tell which request
 * failed.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.ParamsContract
import com.norrerix.smartbike.mvp.model.IParamModel
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class ParamsPresenter(override var view: ParamsContract.View) : ParamsContract.Presenter {
    private val compositeDisposable = CompositeDisposable()
    private fun getBleParamModel(): IParamModel {
        // The factory chain runs again on every call rather than being kept in a field.
        return ModelFactoryFactory.createBleModelFactory().createParamModel()
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    override fun queryParam(machineNO: String, vararg params: String) {
        // The spread operator passes the vararg keys on unchanged, both to the model and back to
        // the view in the error callback.
        getBleParamModel().queryParam(machineNO, *params)
                .addToComposite(compositeDisposable).subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.onQueryParamFailed(errMsg, *params)
                        },
                        onNext = {
                            view.onQueryParamSuccess(it)
                        })
    }

    override fun setParam(machineNO: String, vararg keyValues: Pair<String, String>) {
        // Each Pair is a key and the value to write to it, and the same pairs are returned to the
        // view if the write fails.
        getBleParamModel().setParam(machineNO, *keyValues)
                .addToComposite(compositeDisposable).subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.onSetParamFailed(errMsg, *keyValues)
                        },
                        onNext = {
                            view.onSetParamSuccess(it)
                        }
                )
    }
}
