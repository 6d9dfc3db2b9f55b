/*
 * Declares a verification-code flow. The presenter queries the last send time, sends codes by
 * phone or by email, checks entered codes and runs a countdown, and the view gets one callback for
 * each of these.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface SendAuthCodeContract {

    /**
     * The view is typed with a wildcard BasePresenter rather than this contract's Presenter.
     */
    interface View : BaseView<BasePresenter<*>> {

        fun onSendAutoCodeSuccess()

        /**
         * This callback has an empty default body, so views may skip it; every other callback here
         * must be overridden.
         */
        fun onCheckAuthCodeSuccess() {}

        fun onGetAuthCodeSendTime(sendTime: Long)

        fun onCountDown(time: Long)
    }

    interface Presenter : BasePresenter<View> {

        fun getEmailAuthCodeSendTime(mail: String)

        fun getPhoneAuthCodeSendTime(phone: String, countryCode: String)

        fun sendPhoneAuthCode(phone: String, countryCode: String)

        fun sendEmailAuthCode(mail: String)

        /**
         * Unlike the phone send and send-time methods, this check takes no country code.
         */
        fun checkPhoneAuthCode(phone: String, authCode: String)

        fun checkEmailAuthCode(mail: String, authCode: String)

        fun startCountdown(time: Long)
    }
}
