/*
 * Loads the user from AccountModel for display and sends nickname and profile file changes back
 * through AccountModel.updateUser. Errors reach the view as messages from ErrHandler.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.UserInfoContract
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File

/**
 * view is a var so a new view can take over by assigning it. Callbacks read the field when they
 * fire, so results reach the current view.
 */
class UserInfoPresenter(override var view: UserInfoContract.View) : UserInfoContract.Presenter {
    private val compositeDisposable = CompositeDisposable()


    override fun onCreate() {
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            // Clearing keeps the composite reusable, so calls made after onDestroy still run.
            compositeDisposable.clear()
        }
    }

    override fun getUserInfo() {
        AccountModel.getUser()
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }, onNext = {
                    view.onGetUserInfoSuccess(it)
                })
    }

    override fun updateUserInfo(nickName: String?, profile: File?) {
        // Either argument may be null and is passed on unchanged; only completion is reported as
        // success, and any emitted items are ignored.
        AccountModel.updateUser(nickName, profile)
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }, onComplete = {
                    view.onUpdateUserInfoSuccess()
                })
    }


}
