/*
 * Watches firmware update progress for a machine and sends the command that starts an update,
 * passing results and error messages to the view. Progress requests go through OtaModel and the
 * start command goes through RemoteCtrlModel. Both are attached to one CompositeDisposable through
 * addToComposite, and onDestroy disposes it.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.NetOtaContract
import com.norrerix.smartbike.mvp.model.OtaModel
import com.norrerix.smartbike.mvp.model.RemoteCtrlModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class NetOtaPresenter(override val view: NetOtaContract.View) : NetOtaContract.Presenter {
    private val compositeDisposable = CompositeDisposable()
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun getOtaProgress(machineNO: String?) {
        // Every emitted progress value is passed on, so one call may give the view several
        // updates; each call starts a new subscription.
        OtaModel.getOtaProgress(machineNO)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onNext = {
                            view.onGetOtaProgress(it)
                        }
                )
    }

    override fun ota(machineNO: String) {
        RemoteCtrlModel.ota(machineNO).addToComposite(compositeDisposable)
                .take(1).subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.onSendOtaCommandFailed(errMsg)
                        },
                        onNext = {
                            view.onSendOtaCommandSuccess()
                        }
                )
    }

}
