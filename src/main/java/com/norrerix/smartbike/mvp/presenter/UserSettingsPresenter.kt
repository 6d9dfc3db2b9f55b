/*
 * Loads the data for a user settings screen and sends the user's toggle changes to the models,
 * reporting each result or error back to the view. initData runs four requests one after another,
 * and the other methods each run a single request. Every subscription goes into one shared
 * CompositeDisposable, which onDestroy clears so no callback reaches the view after the screen is
 * gone.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.bean.User
import com.norrerix.smartbike.mvp.contract.UserSettingsContract
import com.norrerix.smartbike.mvp.model.AccountFlagsModel
import com.norrerix.smartbike.mvp.model.FunctionModel
import com.norrerix.smartbike.mvp.model.PushModel
import com.norrerix.smartbike.mvp.model.UserSwitchModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

class UserSettingsPresenter(override var view: UserSettingsContract.View): UserSettingsContract.Presenter {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each flatMap starts the next request only after the previous one emits, so the nested pair
     * grows left to right: for example, first.first.first is the switch status. An error at any
     * step goes to onError, and none of the success callbacks run.
     */
    override fun initData() {
        // Chains switch status, functions, user switch and account flags into nested pairs
        PushModel.getSwitchStatus(1)
                .flatMap { status -> Observable.just(status).zipWith(FunctionModel.getFunctions()) }
                .flatMap { pair -> Observable.just(pair).zipWith(UserSwitchModel.getUserSwitch(3)) }
                .flatMap { pair -> Observable.just(pair).zipWith(getAccountFlags(Glob.accountHelper?.user)) }
                .addToComposite(compositeDisposable)
                        .subscribeBy(onError = {
                            view.showErrMsg(ErrHandler.getErrMsg(it))
                            },
                                     onNext = {
                                        view.onGetSwitchStatusSuccess(it.first.first.first)
                                        view.onGetFunctionsSuccess(it.first.first.second)
                                        view.onGetUserSwitchSuccess(it.first.second)
                                         view.onGetAccountFlagsSuccess(it.second)
                            })
    }

    /**
     * With no account helper or no logged-in user, a default AccountFlags is emitted, so the chain
     * in initData can still finish.
     */
    private fun getAccountFlags(user: User?): Observable<AccountFlags> = if (user == null) {
        Observable.just(AccountFlags())
    } else {
        AccountFlagsModel.getAccountFlags(user.phone, user.countryCode, user.email)
    }

    /**
     * The view callback repeats the requested type and open state, and it is called only after the
     * request completes without error.
     */
    override fun pushSwitch(type: Int, open: Boolean) {
        PushModel.pushSwitch(type, open).addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                        onComplete = {
                            view.onPushSwitchSuccess(type, open)
                        }
                )
    }

    /**
     * The success callback repeats the arguments passed in, as pushSwitch does.
     */
    override fun uploadUserSwitch(type: Int, value: Int) {
        UserSwitchModel.uploadUserSwitch(type, value).addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                        onComplete = {
                            view.onUploadUserSwitchSuccess(type, value)
                        }
                )
    }

    /**
     * Loads the functions list on its own, without rerunning the chain in initData.
     */
    override fun getFunctions() {
        FunctionModel.getFunctions().addToComposite(compositeDisposable)
                        .subscribeBy(onError = {
                            view.showErrMsg(ErrHandler.getErrMsg(it))
                        },
                        onNext = {
                            view.onGetFunctionsSuccess(it)
                        })
    }

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            // clear disposes the current subscriptions but leaves the composite usable, so later
            // subscriptions can still be added to it.
            compositeDisposable.clear()
        }
    }

}
