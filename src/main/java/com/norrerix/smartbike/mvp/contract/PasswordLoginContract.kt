/*
 * Handles password login and runs two separate auth-code flows, a general one and a login one,
 * each by phone or by email. Each flow has its own send-time query and its own send call. The view
 * gets a distinct callback for each flow so it can tell them apart.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface PasswordLoginContract {

    interface View : BaseView<Presenter> {

        fun onSendAutoCodeSuccess()

        /**
         * Pairs with the login-code send methods, in the same way that onGetLoginAuthCodeSendTime
         * pairs with the login send-time queries.
         */
        fun onSendLoginAutoCodeSuccess()

        /**
         * Both password login methods share this callback, and no failure callback is declared.
         */
        fun onLoginSucceed()

        fun onGetAuthCodeSendTime(sendTime: Long)

        fun onGetLoginAuthCodeSendTime(sendTime: Long)
    }

    interface Presenter : BasePresenter<View> {

        fun getEmailAuthCodeSendTime(mail: String)

        fun getPhoneAuthCodeSendTime(phone: String, countryCode: String)

        /**
         * The picture code is nullable here and in sendPhoneLoginAuthCode; the email sends take no
         * picture code.
         */
        fun sendPhoneAuthCode(phone: String, countryCode: String, picAuthCode: String?)

        fun sendEmailAuthCode(mail: String)

        fun phonePasswordLogin(phone: String, countryCode: String, password: String)

        fun emailPasswordLogin(mail: String, password: String)

        fun getPhoneLoginAuthCodeSendTime(phone: String, countryCode: String)

        fun sendPhoneLoginAuthCode(phone: String, countryCode: String, picAuthCode: String?)

        fun getEmailLoginAuthCodeSendTime(mail: String)

        fun sendEmailLoginAuthCode(mail: String)
    }
}
