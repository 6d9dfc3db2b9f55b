/*
 * Declares a presenter and view pair for a send address, where a call to getSendAddress is
 * answered by onGetSendAddressSuccess.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface GetSendAddressContract {

    /**
     * The view is typed with a wildcard BasePresenter rather than this contract's Presenter, so
     * any presenter type can fill it.
     */
    interface View : BaseView<BasePresenter<*>> {

        /**
         * Phone, country code and mail are all nullable, so the view must cope with any of them
         * being absent.
         */
        fun onGetSendAddressSuccess(phone: String?, countryCode: String?, mail: String?)
    }

    interface Presenter : BasePresenter<View> {

        fun getSendAddress()
    }
}
