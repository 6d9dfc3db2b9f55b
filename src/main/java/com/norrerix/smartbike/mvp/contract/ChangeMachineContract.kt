/*
 * MVP contract for moving a machine id to a new machine number with an optional auth code; the
 * view's type parameter is BasePresenter<*>.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface ChangeMachineContract {
    interface View : BaseView<BasePresenter<*>> {
        fun onChangeMachineSuccess()
    }

    interface Presenter : BasePresenter<View> {
        fun changeMachine(machineId: Int?, newMachineNo: String, authCode: String?)
    }
}
