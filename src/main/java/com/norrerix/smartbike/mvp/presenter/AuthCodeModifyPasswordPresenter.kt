/*
 * Carries out the countdown variant of the verification-code contract over AuthCodeModel. Send
 * requests report success on completion or ErrHandler's message on failure, send-time lookups
 * answer synchronously, and the countdown ticks onCountDown on the main thread. Every Rx
 * subscription goes through addToComposite with compositeDisposable, which onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.AuthCodeModifyPasswordContract
import com.norrerix.smartbike.mvp.model.AuthCodeModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

class AuthCodeModifyPasswordPresenter(view: AuthCodeModifyPasswordContract.View) : AuthCodeModifyPasswordContract.Presenter {
    override var view: AuthCodeModifyPasswordContract.View = view
    private val compositeDisposable = CompositeDisposable()
    private var countDownDisposable:Disposable? = null

    override fun onCreate() {
    }

    override fun onDestroy() {
        // clear() disposes the held subscriptions but leaves the container usable, so the
        // presenter can subscribe again afterwards.
        if(!compositeDisposable.isDisposed){
            compositeDisposable.clear()
        }
    }

    override fun sendPhoneAuthCode(phone: String, countryCode: String) {
        // The value 12 is passed both here and in getPhoneAuthCodeSendTime; the view hears of
        // success only on completion.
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
        // Mirrors the phone path with 22, the same value getEmailAuthCodeSendTime passes.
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
        // The model returns the time directly, so the view is called on the caller's thread before
        // this returns.
        view.onGetAuthCodeSendTime(AuthCodeModel.getPhoneAuthCodeSendTime(phone,countryCode,12))
    }

    override fun getEmailAuthCodeSendTime(mail: String) {
        view.onGetAuthCodeSendTime(AuthCodeModel.getEmailAuthCodeSendTime(mail,22))
    }

    override fun startCountdown(time: Long) {
        // Cancels a countdown still running so two timers never tick into onCountDown at once.
        if(countDownDisposable != null && !countDownDisposable!!.isDisposed){
            countDownDisposable!!.dispose()
            countDownDisposable = null
        }
        // Ticks start at once and count down from time: with time 3 the view gets 3, 2, 1, 0, and
        // takeUntil ends the stream after passing 0; a time of 0 or less emits just that value
        // once.
        countDownDisposable = Observable.interval(0,1, TimeUnit.SECONDS)
                .map { time-it }
                .takeUntil { it<=0L }
                .observeOn(AndroidSchedulers.mainThread())
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onNext = {
                            view.onCountDown(it)
                        }
                )
    }
}
