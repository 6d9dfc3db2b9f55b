/*
 * Pairs a presenter that finds which phone or mailbox may receive a verification code, sends a
 * code there and reads when one was last sent, with the view that receives those results; it has
 * no countdown step.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface SendModifyPasswordAuthCodeContract {
    interface Presenter : BasePresenter<View>{
        /**
         * 发送手机验证码
         */
        fun sendPhoneAuthCode(phone:String,countryCode:String)
        /**
         * 发送邮箱验证码
         */
        fun sendEmailAuthCode(mail:String)
        /**
         * 获取手机验证码发送时间
         */
        fun getPhoneAuthCodeSendTime(phone:String,countryCode:String)

        /**
         * 获取邮箱验证码发送时间
         */
        fun getEmailAuthCodeSendTime(mail:String)
        /**
         * 获取验证码接收地址（手机或者邮箱）
         */
        fun getSendAddress()

    }

    /**
     * Any of the three address arguments may be null when that channel is not offered.
     */
    interface View : BaseView<Presenter>{
        /**
         * 获取验证码发送时间
         */
        fun onGetAuthCodeSendTime(sendTime:Long)
        /**
         * 获取验证码接收地址成功
         */
        fun onGetSendAddressSuccess(phone:String?,countryCode:String?,mail:String?)
        /**
         * 发送验证码成功
         */
        fun onSendAutoCodeSuccess()

    }
}
