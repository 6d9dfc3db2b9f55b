/*
 * Sends a new nickname for a machine through BindModel. It tells the view when the update
 * completes, or shows the error message on failure. Requests are held in one CompositeDisposable
 * that onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.ModifyNicknameContract
import com.norrerix.smartbike.mvp.model.BindModel
import com.norrerix.smartbike.network.ErrHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class ModifyNicknamePresenter(override var view: ModifyNicknameContract.View) : ModifyNicknameContract.Presenter {
    private val compositeDisposable = CompositeDisposable()
    override fun updateNickName(machineId: Int, nickName: String) {
        // Success is reported on completion, and no emitted value is used.
        compositeDisposable.add(BindModel.updateNickName(machineId, nickName).subscribeBy(
                onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                },
                onComplete = { view.onUpdateNickNameSuccess() }
        ))
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
    }
}
