/*
 * Sets a password through PasswordModel and tells the view whether it succeeded. The pending call
 * is tied to compositeDisposable, which onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.SetPasswordContract
import com.norrerix.smartbike.mvp.model.PasswordModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class SetPasswordPresenter(override var view: SetPasswordContract.View)
    : SetPasswordContract.Presenter{


    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Every argument is nullable and forwarded unchanged, leaving the model to decide which of
     * phone, countryCode and mail apply. Success is reported on completion rather than on an
     * emitted value.
     */
    override fun setPassword(phone: String?, countryCode: String?, mail: String?, password: String?, authCode: String?) {
        PasswordModel.setPassword(phone, countryCode,mail, password, authCode)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onComplete = {
                            view.onSetPasswordSuccess()
                        }
                )
    }
}
