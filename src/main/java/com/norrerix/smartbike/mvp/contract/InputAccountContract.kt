/*
 * Defines the account-input step, where the presenter reads account flags and sends verification
 * codes by phone or by email. Phone methods take a number plus a country code, and email methods
 * take a mail address. The view hears back through three callbacks: code sent, flags received, and
 * send time received.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.AccountFlags

interface InputAccountContract {

    interface View : BaseView<Presenter> {

        fun onSendAutoCodeSuccess()

        fun onGetAccountFlagsSuccess(accountFlags: AccountFlags)

        fun onGetAuthCodeSendTime(sendTime: Long)
    }

    interface Presenter : BasePresenter<View> {

        fun getAttributes()

        /**
         * The picture code is nullable, so a phone code can be requested with or without one; the
         * email send takes no picture code.
         */
        fun sendPhoneAuthCode(phone: String, countryCode: String, picAuthCode: String?)

        fun getPhoneAuthCodeSendTime(phone: String, countryCode: String)

        fun getEmailAuthCodeSendTime(mail: String)

        fun sendEmailAuthCode(mail: String)

        fun getPhoneAccountFlags(phone: String, countryCode: String)

        fun getEmailAccountFlags(mail: String)

        fun getCountryCodeInfo()
    }
}
