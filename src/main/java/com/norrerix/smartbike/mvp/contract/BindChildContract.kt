/*
 * MVP contract for binding another user to a machine by phone number, with success or a failure
 * description sent to the view.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface BindChildContract {
    interface View : BaseView<Presenter> {
        fun onBindChildSuccess()

        fun onBindChildFailed(desc: String)
    }

    interface Presenter : BasePresenter<View> {
        fun bindChild(machineNo: String, phone: String)
    }
}
