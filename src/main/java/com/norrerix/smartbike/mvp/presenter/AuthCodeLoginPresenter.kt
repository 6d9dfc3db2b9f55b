/*
 * Drives login by a code sent to a phone or email. It asks AuthCodeModel to send a code, reads a
 * send time, runs a one-second countdown and logs in through AccountModel. Every stream is handed
 * to addToComposite with the shared compositeDisposable, and results reach the view through its
 * callbacks, with errors mapped by ErrHandler. countDownDisposable also holds the running
 * countdown so a new one can replace it.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.AuthCodeLoginContract
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.AuthCodeModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

class AuthCodeLoginPresenter(override var view: AuthCodeLoginContract.View) : AuthCodeLoginContract.Presenter {

    private val compositeDisposable = CompositeDisposable()
    private var countDownDisposable: Disposable? = null

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    override fun sendPhoneAuthCode(phone: String, countryCode: String) {
        addToComposite(AuthCodeModel.sendPhoneAuthCode(phone, countryCode, 11), compositeDisposable).subscribeBy(
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                onComplete = {
                    view.onSendAutoCodeSuccess()
                }
        )
    }

    override fun sendEmailAuthCode(mail: String) {
        addToComposite(AuthCodeModel.sendEmailAuthCode(mail, 21), compositeDisposable).subscribeBy(
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                onComplete = {
                    view.onSendAutoCodeSuccess()
                }
        )
    }

    /**
     * Answered synchronously: the model's value goes straight to the view without a subscription,
     * and 11 matches the value used when sending a phone code.
     */
    override fun getPhoneAuthCodeSendTime(phone: String, countryCode: String) {
        view.onGetAuthCodeSendTime(AuthCodeModel.getPhoneAuthCodeSendTime(phone, countryCode, 11))
    }

    override fun getEmailAuthCodeSendTime(mail: String) {
        view.onGetAuthCodeSendTime(AuthCodeModel.getEmailAuthCodeSendTime(mail, 21))
    }

    override fun startCountdown(time: Long) {
        // Stopping any earlier countdown first keeps only one ticking at a time.
        countDownDisposable?.run {
            if (!isDisposed) dispose()
        }
        // interval emits 0, 1, 2… starting at once, so time = 3 gives the view 3, 2, 1, 0.
        // takeUntil passes the value that reaches 0 and then completes, so a time of 0 or less
        // emits just that value. observeOn moves the ticks to the main thread before the view sees
        // them.
        countDownDisposable = Observable
                .interval(0, 1, TimeUnit.SECONDS).map { time - it }
                .takeUntil { it <= 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .run {
                    addToComposite(this, compositeDisposable)
                }
                .subscribeBy(
                        onNext = {
                            view.onCountDown(it)
                        }
                )
    }

    override fun onCreate() {
    }

    /**
     * Only the phone fields and the code are set, while the email and the fourth argument stay
     * null. emailAuthCodeLogin mirrors this with the email.
     */
    override fun phoneAuthCodeLogin(phone: String, countryCode: String, auth: String) {
        addToComposite(AccountModel.login(phone, countryCode, null, null, auth, 13), compositeDisposable).subscribeBy(
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                onComplete = {
                    view.onLoginSucceed()
                }
        )
    }

    override fun emailAuthCodeLogin(mail: String, auth: String) {
        addToComposite(AccountModel.login(null, null, mail, null, auth, 14), compositeDisposable).subscribeBy(
                onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                },
                onComplete = {
                    view.onLoginSucceed()
                }
        )
    }
}
