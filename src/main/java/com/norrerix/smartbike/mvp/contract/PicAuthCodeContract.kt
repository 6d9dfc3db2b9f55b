/*
 * getPicAuthCode takes a phone number, and the view receives the result as a string in
 * onGetPicAuthCodeSuccess.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface PicAuthCodeContract {

    interface View : BaseView<Presenter> {

        fun onGetPicAuthCodeSuccess(codeStr: String)
    }

    interface Presenter : BasePresenter<View> {

        fun getPicAuthCode(phone: String)
    }
}
