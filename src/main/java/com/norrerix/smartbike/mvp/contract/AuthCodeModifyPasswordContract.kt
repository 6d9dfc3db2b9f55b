/*
 * Pairs a presenter that sends a phone or email verification code, reads when one was last sent
 * and runs a countdown, with the view that receives each result.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface  AuthCodeModifyPasswordContract {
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
         * 开始倒计时
         */
        fun startCountdown(time:Long)
    }

    /**
     * Besides these callbacks, failures reach the view through showErrMsg, which comes from
     * BaseView.
     */
    interface View : BaseView<Presenter>{
        /**
         * 获取验证码发送时间
         */
        fun onGetAuthCodeSendTime(sendTime:Long)
        /**
         * 发送验证码成功
         */
        fun onSendAutoCodeSuccess()
        /**
         * 倒计时回调
         */
        fun onCountDown(time:Long)
    }
}
