/*
 * Fetches a picture verification code for a phone number and hands it to the view, turning request
 * failures and empty results into error messages.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.PicAuthCodeContract
import com.norrerix.smartbike.mvp.model.AuthCodeModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class PicAuthCodePresenter(override val view: PicAuthCodeContract.View) : PicAuthCodeContract.Presenter {
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

    }

    override fun getPicAuthCode(phone: String) {
        addToComposite(AuthCodeModel.getPicAuthCode(phone), compositeDisposable).subscribeBy(
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                onNext = {
                    if (it.isEmpty()) {
                        // An empty emission counts as a failure, so onGetPicAuthCodeSuccess is
                        // only called with a non-empty value.
                        view.showErrMsg("图形验证码资源为空")
                    } else {
                        view.onGetPicAuthCodeSuccess(it)
                    }
                }
        )
    }

    override fun onDestroy() {
        // This presenter uses dispose() rather than the clear() used elsewhere, so the composite
        // cannot be reused, and anything added to it afterwards is disposed at once.
        compositeDisposable.dispose()
    }
}
