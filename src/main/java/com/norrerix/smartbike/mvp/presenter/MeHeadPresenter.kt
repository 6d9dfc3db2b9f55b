/*
 * Presenter of the profile header: the avatar url is resolved at once through ImageModel, and the
 * account refresh runs as a request held in compositeDisposable. onDestroy clears that composite,
 * so an error arriving afterwards does not reach the view.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.MeHeadContract
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.ImageModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class MeHeadPresenter(override val view: MeHeadContract.View) : MeHeadContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * The call returns at once, with no request to track, and imageId is passed on unchanged even
     * when null.
     */
    override fun getUserImageUrl(imageId: String?): String? = ImageModel.getUserImageUrl(imageId)

    /**
     * The user is fetched again; AccountModel stores it and emits ACCOUNT_UPDATE.
     */
    override fun updateAccountInfo() {
        AccountModel.getUser().addToComposite(compositeDisposable).subscribeBy(
            onError = { view.showErrMsg(ErrHandler.getErrMsg(it)) }
        )
    }
}
