/*
 * Loads and updates a machine's policy. getPolicyByMachineNo is answered by onPolicyLoaded or
 * onPolicyNotExists, and updatePolicyInfo is answered by onUpdatePolicyInfoSuccess.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.Policy

interface PolicyContract {

    interface View : BaseView<Presenter> {

        /**
         * A missing policy has its own callback, onPolicyNotExists.
         */
        fun onPolicyLoaded(policy: Policy)

        fun onUpdatePolicyInfoSuccess(policy: Policy)

        /**
         * Takes a nullable machine number, matching the nullable argument of getPolicyByMachineNo.
         */
        fun onPolicyNotExists(machineNo: String?)
    }

    interface Presenter : BasePresenter<View> {

        fun getPolicyByMachineNo(machineNo: String?)

        fun updatePolicyInfo(policy: Policy)
    }
}
