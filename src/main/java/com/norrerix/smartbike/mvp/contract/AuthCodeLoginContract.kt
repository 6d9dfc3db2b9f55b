/*
 * MVP contract for logging in with a one-time code sent either to a phone with a country code or
 * to an email address. The presenter can fetch when a code was last sent, send a code, run a
 * countdown and log in. The view receives the send time, each countdown value, and success signals
 * for sending and for login.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface AuthCodeLoginContract {
    interface View : BaseView<Presenter> {
        fun onSendAutoCodeSuccess()

        fun onLoginSucceed()

        fun onCountDown(time: Long)

        fun onGetAuthCodeSendTime(sendTime: Long)
    }

    interface Presenter : BasePresenter<View> {
        fun getPhoneAuthCodeSendTime(phone: String, countryCode: String)

        fun getEmailAuthCodeSendTime(mail: String)

        /**
         * The time values here and in onCountDown and onGetAuthCodeSendTime are Longs.
         */
        fun startCountdown(time: Long)

        fun sendPhoneAuthCode(phone: String, countryCode: String)

        fun sendEmailAuthCode(mail: String)

        fun phoneAuthCodeLogin(phone: String, countryCode: String, auth: String)

        fun emailAuthCodeLogin(mail: String, auth: String)
    }
}
