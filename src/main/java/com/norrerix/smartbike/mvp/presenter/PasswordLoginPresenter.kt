/*
 * Drives the password-login screen: it sends verification codes by phone or email, reads when a
 * code was last sent, and logs in with a phone or email plus a password. Each asynchronous model
 * call is passed to addToComposite together with the one shared CompositeDisposable, and the
 * result is subscribed to. Errors reach the view as text from ErrHandler.getErrMsg, and success
 * reaches it through a view callback. The plain-code and login-code flows differ only in the
 * number passed to AuthCodeModel and in the view callback they report to.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.PasswordLoginContract
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.AuthCodeModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class PasswordLoginPresenter(override var view: PasswordLoginContract.View) : PasswordLoginContract.Presenter {
    /**
     * Shared by every request method and by onDestroy; clear() empties it but leaves it usable, so
     * requests can still be started after onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Uses the picture-code variant only when picAuthCode is non-null. Both branches pass 12, the
     * same number getPhoneAuthCodeSendTime uses, and success goes to onSendAutoCodeSuccess rather
     * than to the login callback.
     */
    override fun sendPhoneAuthCode(phone: String, countryCode: String, picAuthCode: String?) {
            (if (picAuthCode != null) {
                addToComposite(AuthCodeModel.sendPhoneAuthCodeWithPicCode(phone,
                        countryCode, picAuthCode, 12), compositeDisposable)
            } else {
                addToComposite(AuthCodeModel.sendPhoneAuthCode(phone, countryCode,
                        12), compositeDisposable)
            }).subscribeBy(
                    onError = {
                        val errMsg = ErrHandler.getErrMsg(it)
                        view.showErrMsg(errMsg)
                    }, onComplete = {
                view.onSendAutoCodeSuccess()
            }
            )
    }

    /**
     * Passes 22, which pairs this send with getEmailAuthCodeSendTime.
     */
    override fun sendEmailAuthCode(mail: String) {
        addToComposite(AuthCodeModel.sendEmailAuthCode(mail, 22),
                compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }, onComplete = {
            view.onSendAutoCodeSuccess()
        })
    }

    /**
     * Nothing is subscribed here: the model's return value goes straight to the view on the
     * calling thread.
     */
    override fun getPhoneAuthCodeSendTime(phone: String, countryCode: String) {
        view.onGetAuthCodeSendTime(AuthCodeModel.getPhoneAuthCodeSendTime(phone, countryCode,
                12))
    }

    override fun getEmailAuthCodeSendTime(mail: String) {
        view.onGetAuthCodeSendTime(AuthCodeModel.getEmailAuthCodeSendTime(mail, 22))
    }
    /**
     * Same branching as sendPhoneAuthCode, but it passes 11, matching
     * getPhoneLoginAuthCodeSendTime, and reports to onSendLoginAutoCodeSuccess.
     */
    override fun sendPhoneLoginAuthCode(phone: String, countryCode: String, picAuthCode: String?) {
            (if (picAuthCode != null) {
                addToComposite(AuthCodeModel.sendPhoneAuthCodeWithPicCode(phone,
                        countryCode, picAuthCode, 11), compositeDisposable)
            } else {
                addToComposite(AuthCodeModel.sendPhoneAuthCode(phone, countryCode,
                        11), compositeDisposable)
            }).subscribeBy(onError = { throwable ->
                val errMsg = ErrHandler.getErrMsg(throwable)
                view.showErrMsg(errMsg)
            }, onComplete = {
                view.onSendLoginAutoCodeSuccess()
            })
    }

    /**
     * Passes 21, which pairs this login-code send with getEmailLoginAuthCodeSendTime.
     */
    override fun sendEmailLoginAuthCode(mail: String) {
        addToComposite(AuthCodeModel.sendEmailAuthCode(mail, 21),
                compositeDisposable)
                .subscribeBy(onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }, onComplete = {
                    view.onSendLoginAutoCodeSuccess()
                })
    }

    /**
     * Reports to onGetLoginAuthCodeSendTime, so the view can track the login-code timer apart from
     * the plain one.
     */
    override fun getPhoneLoginAuthCodeSendTime(phone: String, countryCode: String) {
        view.onGetLoginAuthCodeSendTime(AuthCodeModel.getPhoneAuthCodeSendTime(phone, countryCode,
                11))
    }
    override fun getEmailLoginAuthCodeSendTime(mail: String) {
        view.onGetLoginAuthCodeSendTime(AuthCodeModel.getEmailAuthCodeSendTime(mail,
                21))
    }
    /**
     * Phone login fills the phone and country code and passes null for the email and the fifth
     * argument, with 11. emailPasswordLogin does the mirror image with 12. Only errors and
     * completion are handled, so anything the login stream emits is ignored here.
     */
    override fun phonePasswordLogin(phone: String, countryCode: String, password: String) {
        addToComposite(AccountModel.login(phone, countryCode, null,
                password, null, 11), compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onComplete = {
                            view.onLoginSucceed()
                        }
                )
    }

    override fun emailPasswordLogin(mail: String, password: String) {
        addToComposite(AccountModel.login(null, null, mail,
                password, null, 12), compositeDisposable)
                .subscribeBy(
                        onError = {
                            val errMsg = ErrHandler.getErrMsg(it)
                            view.showErrMsg(errMsg)
                        },
                        onComplete = {
                            view.onLoginSucceed()
                        }
                )
    }

}
