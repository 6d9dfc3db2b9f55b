/*
 * Sends and verifies verification codes by phone or by email through AuthCodeModel, reads when a
 * code was last sent, and drives a one-second countdown on the view. The two type values given at
 * construction go to every model call that takes a type, so one presenter serves whichever flow
 * created it. Network calls report failures through ErrHandler and report success on completion.
 * Every subscription is tied to compositeDisposable and released in onDestroy.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.SendAuthCodeContract
import com.norrerix.smartbike.mvp.model.AuthCodeModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class SendAuthCodePresenter(
        override var view: SendAuthCodeContract.View,
        private val phoneAuthCodeType: Int,
        private val emailAuthCodeType: Int

) : SendAuthCodeContract.Presenter{

    /**
     * Held on its own so startCountdown and onDestroy can dispose just the running timer.
     */
    private var countDownDisposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

    }

    /**
     * clear() disposes pending calls but, unlike dispose(), leaves the composite usable, so
     * isDisposed stays false here.
     */
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
        countDownDisposable?.takeUnless { it.isDisposed }?.dispose()
    }

    override fun sendPhoneAuthCode(phone: String, countryCode: String) {
        AuthCodeModel.sendPhoneAuthCode(phone, countryCode,phoneAuthCodeType)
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
        AuthCodeModel.sendEmailAuthCode(mail,emailAuthCodeType)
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

    /**
     * The phone and email checks share checkAuthCode, passing null for the channel not in use.
     */
    override fun checkPhoneAuthCode(phone: String, authCode: String) {
        AuthCodeModel.checkAuthCode(phone, null, phoneAuthCodeType, authCode)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onComplete = {
                            view.onCheckAuthCodeSuccess()
                        }
                )
    }

    override fun checkEmailAuthCode(mail: String, authCode: String) {
        AuthCodeModel.checkAuthCode(null, mail, emailAuthCodeType, authCode)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onComplete = {
                            view.onCheckAuthCodeSuccess()
                        }
                )
    }

    /**
     * Answered synchronously: the model's value goes straight to the view with no subscription.
     */
    override fun getPhoneAuthCodeSendTime(phone: String, countryCode: String) {
        view.onGetAuthCodeSendTime(AuthCodeModel.getPhoneAuthCodeSendTime(phone,countryCode,phoneAuthCodeType))
    }

    override fun getEmailAuthCodeSendTime(mail: String) {
        view.onGetAuthCodeSendTime(AuthCodeModel.getEmailAuthCodeSendTime(mail,emailAuthCodeType))
    }

    override fun startCountdown(time: Long) {
        // Any running timer is disposed first, so two timers never both drive onCountDown.
        countDownDisposable?.takeUnless { it.isDisposed }?.dispose()

        // interval emits 0 at once and then 1, 2, … each second on a background scheduler, which
        // is why observeOn moves the ticks to the main thread before the view sees them.
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map {
                    time - it
                }
                .takeUntil {
                    // takeUntil passes the first value at or below 0 and then completes. With time
                    // = 3 the view sees 3, 2, 1, 0. A time of 0 or less yields that single value
                    // and stops.
                    it <= 0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onNext = {
                            view.onCountDown(it)
                        }
                )
    }
}
