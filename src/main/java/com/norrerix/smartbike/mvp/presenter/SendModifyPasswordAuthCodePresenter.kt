/*
 * Carries out the address-lookup variant of the verification-code contract. getSendAddress loads
 * the current user, pairs it with that user's account flags and hands the view only the phone,
 * country code and mail whose flag allows a code. Send requests and send-time lookups work as in
 * the countdown presenter, with every Rx subscription routed through compositeDisposable and
 * cleared in onDestroy.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.bean.User
import com.norrerix.smartbike.mvp.contract.SendModifyPasswordAuthCodeContract
import com.norrerix.smartbike.mvp.model.AccountFlagsModel
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.AuthCodeModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

class SendModifyPasswordAuthCodePresenter(view: SendModifyPasswordAuthCodeContract.View) : SendModifyPasswordAuthCodeContract.Presenter {
    override var view: SendModifyPasswordAuthCodeContract.View = view
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
    }

    override fun onDestroy() {
        // clear() disposes pending requests while keeping the container usable for later
        // subscriptions.
        if(!compositeDisposable.isDisposed){
            compositeDisposable.clear()
        }
    }

    override fun sendPhoneAuthCode(phone: String, countryCode: String) {
        // Uses 12 as getPhoneAuthCodeSendTime does; success is reported only on completion,
        // failure through ErrHandler's message.
        AuthCodeModel
                .sendPhoneAuthCode(phone,countryCode,12)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onComplete = {
                            view.onSendAutoCodeSuccess()
                        }
                )
    }

    override fun sendEmailAuthCode(mail: String) {
        // Same flow with 22, matching getEmailAuthCodeSendTime.
        AuthCodeModel
                .sendEmailAuthCode(mail,22)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onComplete = {
                            view.onSendAutoCodeSuccess()
                        }
                )
    }

    override fun getPhoneAuthCodeSendTime(phone: String, countryCode: String) {
        // Answered synchronously from the model, with no subscription involved.
        view.onGetAuthCodeSendTime(AuthCodeModel.getPhoneAuthCodeSendTime(phone,countryCode,12))
    }

    override fun getEmailAuthCodeSendTime(mail: String) {
        view.onGetAuthCodeSendTime(AuthCodeModel.getEmailAuthCodeSendTime(mail,22))
    }

    override fun getSendAddress() {
        AccountModel
                .getUser()
                .flatMap {
                    // Observable.just emits this user once, so the zip yields one pair per user
                    // from getUser, combined with the first flags result.
                    val userObservable = Observable.just(it)
                    val accountFlagsObservable = getAccountFlags(it)
                    userObservable.zipWith(accountFlagsObservable)
                }.map {
                    val user = it.first
                    val accountFlags = it.second
                    // Each value survives only if present and enabled: a user whose phone is set
                    // but whose phoneAuthCodeFlag is false yields null phone and countryCode,
                    // while mail is judged by mailAuthCodeFlag alone.
                    val phone = if(user.phone != null && accountFlags.phoneAuthCodeFlag) user.phone else null
                    val countryCode = if(user.countryCode != null && accountFlags.phoneAuthCodeFlag) user.countryCode else null
                    val mail = if(user.email != null && accountFlags.mailAuthCodeFlag) user.email else null
                    // The order phone, countryCode, mail is what the destructuring in onNext and
                    // onGetSendAddressSuccess rely on.
                    Triple(phone,countryCode,mail)
                }.addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onNext = {
                            val (phone,countryCode,mail) = it
                            view.onGetSendAddressSuccess(phone,countryCode,mail)
                        }
                )
    }

    /**
     * Passes the user's phone, country code and email as they are, including nulls.
     */
    private fun getAccountFlags(user: User): Observable<AccountFlags> =
            AccountFlagsModel.getAccountFlags(user.phone,user.countryCode,user.email)

}
