/*
 * Loads the policy for a machine number and saves edited policy data through PolicyModel,
 * reporting each outcome to the view. Both requests go through addToComposite with one shared
 * CompositeDisposable, which onDestroy clears. A load that completes without emitting is reported
 * as a missing policy rather than as an error.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.bean.Policy
import com.norrerix.smartbike.mvp.contract.PolicyContract
import com.norrerix.smartbike.mvp.model.PolicyModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class PolicyPresenter(override var view: PolicyContract.View) : PolicyContract.Presenter {
    private val compositeDisposable = CompositeDisposable()
    private val model = PolicyModel

    override fun onCreate() {
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * On success the view gets back the same object that was sent, not data read back from the
     * server.
     */
    override fun updatePolicyInfo(xiaomaPolicy: Policy) {
        addToComposite(model.updatePolicyInfo(xiaomaPolicy), compositeDisposable).subscribeBy(
                onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                },
                onComplete = {
                    view.onUpdatePolicyInfoSuccess(xiaomaPolicy)
                })
    }

    /**
     * machineNo may be null and is passed through unchecked. An error ends the stream without
     * onComplete, so a failed load is never reported as a missing policy.
     */
    override fun getPolicyByMachineNo(machineNo: String?) {
        // Local to each call, so overlapping loads track their own emissions separately.
        var loaded = false
        addToComposite(model.getPolicyByMachineNo(machineNo), compositeDisposable).subscribeBy(
                onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                },
                onNext = {
                    loaded = true
                    view.onPolicyLoaded(it)
                },
                onComplete = {
                    // A machine with no policy saved yet gets an answer without data.
                    if (!loaded) view.onPolicyNotExists(machineNo)
                }
        )
    }
}
