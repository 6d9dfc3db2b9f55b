/*
 * Sends a vehicle-change request through BindModel and reports either an error message or success
 * to the view; the request is held in a CompositeDisposable that onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.ChangeMachineContract
import com.norrerix.smartbike.mvp.model.BindModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 更换车辆Presenter
 */
class ChangeMachinePresenter(override var view: ChangeMachineContract.View) : ChangeMachineContract.Presenter {
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            // clear() cancels a pending request but leaves the container usable, so a later
            // changeMachine call on the same presenter can still subscribe.
            compositeDisposable.clear()
    }

    /**
     * 更换车辆
     */
    override fun changeMachine(machineId: Int?, newMachineNo: String, authCode: String?) {
        // Only completion counts as success; any emitted items are ignored, and a failure is
        // turned into a display message by ErrHandler.
        BindModel.changeMachine(machineId,newMachineNo,authCode).addToComposite(compositeDisposable).subscribeBy(
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                onComplete = {
                    view.onChangeMachineSuccess()
                }
        )
    }
}
