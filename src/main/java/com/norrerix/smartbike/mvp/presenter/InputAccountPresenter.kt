/*
 * Drives the screen that asks for an account and a verification code. It sends SMS or email codes,
 * reads when a code was last sent, looks up account flags and preloads country codes and
 * attributes. Network calls go through addToComposite and report to the view, with ErrHandler
 * turning failures into messages. The send-time lookups return at once without subscribing.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.InputAccountContract
import com.norrerix.smartbike.mvp.model.AccountFlagsModel
import com.norrerix.smartbike.mvp.model.AttributeModel
import com.norrerix.smartbike.mvp.model.AuthCodeModel
import com.norrerix.smartbike.mvp.model.CountryCodeModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 接收帐号、验证码界面presenter
 */
internal class InputAccountPresenter(override var view: InputAccountContract.View) : InputAccountContract.Presenter {

    /**
     * rxjava相关池
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * 倒计时相关对象
     */
    private var countDownDisposable: Disposable? = null

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    // 11: 短信验证码业务类型
    override fun sendPhoneAuthCode(phone: String, countryCode: String, picAuthCode: String?) {
        (if (picAuthCode != null) {
            // A non-null picAuthCode selects the variant that sends it along, and null selects the
            // plain request. Both use type 11 and signal success only through onComplete.
            AuthCodeModel.sendPhoneAuthCodeWithPicCode(phone, countryCode, picAuthCode, 11)
        } else {
            AuthCodeModel.sendPhoneAuthCode(phone, countryCode, 11)
        })
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }, onComplete = {
                    view.onSendAutoCodeSuccess()
                })
    }

    // 21: 邮件验证码业务类型
    override fun sendEmailAuthCode(mail: String) {
        // Email codes use business type 21, and success is again signalled only by completion.
        AuthCodeModel.sendEmailAuthCode(mail, 21)
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }, onComplete = {
                    view.onSendAutoCodeSuccess()
                })
    }

    override fun getPhoneAuthCodeSendTime(phone: String, countryCode: String) {
        // This is a synchronous call: the model's return value goes straight to the view, using
        // the same type 11 as the send.
        view.onGetAuthCodeSendTime(AuthCodeModel.getPhoneAuthCodeSendTime(phone, countryCode, 11))
    }

    override fun getEmailAuthCodeSendTime(mail: String) {
        view.onGetAuthCodeSendTime(AuthCodeModel.getEmailAuthCodeSendTime(mail, 21))
    }

    override fun getPhoneAccountFlags(phone: String, countryCode: String) {
        // Phone lookups pass null for mail, and getEmailAccountFlags does the reverse.
        AccountFlagsModel.getAccountFlags(phone, countryCode, null).addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }) {
                    view.onGetAccountFlagsSuccess(it)
                }
    }

    override fun getEmailAccountFlags(mail: String) {
        AccountFlagsModel.getAccountFlags(null, null, mail).addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }) {
                    view.onGetAccountFlagsSuccess(it)
                }
    }

    override fun getCountryCodeInfo() {
        // No result reaches the view. The empty onError keeps a failure from being raised as an
        // unhandled-error exception, and getAttributes follows the same pattern.
        CountryCodeModel.getAllCountryCodeInfoFromNet().addToComposite(compositeDisposable)
                .subscribeBy(onError = {

                })
    }

    override fun getAttributes() {
        AttributeModel.getAllAttributeFromNet().addToComposite(compositeDisposable)
                .subscribeBy(onError = {

                })
    }

    override fun onCreate() {

    }
}
