/*
 * Loads the user from AccountModel and turns its userImageId into an image URL via ImageModel. It
 * also uploads a new image from a file path. Results and error messages from ErrHandler go to the
 * view.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.ImageContract
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.ImageModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File

/**
 * view is a var so a new view can take over by assigning it. Callbacks read the field when they
 * fire, so results reach the current view.
 */
class UserImagePresenter(override var view: ImageContract.View) : ImageContract.Presenter {
    /**
     * Holds every request so that onDestroy can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()


    override fun onCreate() {
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            // Clearing rather than disposing leaves the composite usable for later requests.
            compositeDisposable.clear()
        }
    }

    /**
     * The URL is built from userImageId on each emission, so a stream that emits twice updates the
     * view twice.
     */
    override fun getImage() {
        AccountModel.getUser()
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }, onNext = {
                    view.onGetImageSuccess(ImageModel.getUserImageUrl(it.userImageId))
                })
    }

    override fun setImage(path: String) {
        // Only completion is reported as success; any items the upload stream emits are ignored.
        ImageModel.setUserImage(File(path))
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }, onComplete = {
                    view.onSetImageSuccess()
                })
    }


}
