/*
 * MVP contract for binding a bike by machine number or by a uuid, with success or a failure
 * description sent to the view.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface BindBikeContract {
    interface View : BaseView<Presenter> {
        fun onBindBikeSuccess()

        fun onBindBikeFailed(desc: String)
    }

    interface Presenter : BasePresenter<View> {
        fun bindBike(machineNo: String)

        fun bindChildByQRCode(uuid: String)
    }
}
