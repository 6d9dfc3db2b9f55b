/*
 * MVP contract for turning a latitude and longitude into an address string, which reaches the view
 * either as success or as a failure description.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface AddressContract {
    interface View : BaseView<Presenter> {
        fun onGetAddressFailed(desc: String)

        fun onGetAddressSuccess(address: String, tag: Any?)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * tag defaults to null and matches the tag parameter of onGetAddressSuccess.
         */
        fun getAddress(lat: Double, lng: Double, tag: Any? = null)
    }
}
