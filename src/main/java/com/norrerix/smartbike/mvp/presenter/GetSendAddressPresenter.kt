/*
 * Works out which of the current user's phone number, country code and email to offer as send
 * addresses: it loads the user, fetches that user's account flags, and hands the view a triple in
 * which each value is null when it is missing or its flag is off. Failures from either request
 * reach showErrMsg through ErrHandler. The subscription is chained through addToComposite with
 * compositeDisposable, which onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.bean.User
import com.norrerix.smartbike.mvp.contract.GetSendAddressContract
import com.norrerix.smartbike.mvp.model.AccountFlagsModel
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

class GetSendAddressPresenter(override var view: GetSendAddressContract.View) : GetSendAddressContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * 获取发送地址
     */
    override fun getSendAddress() {
        AccountModel.getUser()
                .flatMap { user ->
                    Observable.just(user).zipWith(getAccountFlags(user))
                }
                .map {
                    val (user, flags) = it
                    // phone and countryCode share phoneAuthCodeFlag but are null-checked apart, so
                    // a user with a phone, no country code and the flag on yields (phone, null,
                    // ...).
                    val phone = if (user.phone != null && flags.phoneAuthCodeFlag) {
                        user.phone
                    } else {
                        null
                    }
                    val countryCode = if (user.countryCode != null && flags.phoneAuthCodeFlag) {
                        user.countryCode
                    } else {
                        null
                    }
                    // Example: a user with phone and email, phoneAuthCodeFlag false and
                    // mailAuthCodeFlag true gives (null, null, email).
                    val email = if (user.email != null && flags.mailAuthCodeFlag) {
                        user.email
                    } else {
                        null
                    }
                    Triple(phone, countryCode, email)
                }
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = { view.showErrMsg(ErrHandler.getErrMsg(it)) },
                        onNext = {
                            val (phone, countryCode, email) = it
                            view.onGetSendAddressSuccess(phone, countryCode, email)
                        })

    }

    /**
     * Queries the flags with the user's own phone, country code and email, any of which may be
     * null.
     */
    private fun getAccountFlags(user: User): Observable<AccountFlags> {
        return AccountFlagsModel.getAccountFlags(user.phone, user.countryCode, user.email)
    }
}
