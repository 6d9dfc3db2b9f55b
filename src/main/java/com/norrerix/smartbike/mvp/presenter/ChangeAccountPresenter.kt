/*
 * Sends a request to change the account phone or mail and reports success or an error message to
 * the view.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.ChangeAccountContract
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 修改个人信息presenter
 */

class ChangeAccountPresenter(override var view: ChangeAccountContract.View) : ChangeAccountContract.Presenter {


    private val compositeDisposable = CompositeDisposable()

    /**
     * clear() cancels pending requests but keeps the composite usable, so the isDisposed check
     * stays true and later calls can still add subscriptions.
     */
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    override fun onCreate() {

    }

    /**
     * All six values may be null and are passed unchanged to AccountModel. Success is reported on
     * completion, since the stream carries no result value.
     */
    override fun changeAccount(phone: String?, newPhone: String?, mail: String?, newMail: String?, code: String?, newCode: String?) {
        AccountModel.changeAccount(phone, newPhone, mail, newMail, code, newCode)
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }, onComplete = {
                    view.onChangeAccountSuccess()
                })
    }
}
