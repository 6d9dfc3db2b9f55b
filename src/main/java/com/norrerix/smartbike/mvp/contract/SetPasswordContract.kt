/*
 * setPassword takes phone, country code, mail, password and auth code, all nullable, and the view
 * declares only a success callback.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface SetPasswordContract {

    interface View : BaseView<Presenter> {

        fun onSetPasswordSuccess()
    }

    interface Presenter : BasePresenter<View> {

        fun setPassword(phone: String?, countryCode: String?, mail: String?, password: String?, authCode: String?)
    }
}
