/*
 * Lists SIM packages for a machine and pays for one. getSimPackage yields the packages plus an
 * optional remark. pay takes a feed id and an amount and reports through onPayResult.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.SimPackage
import com.norrerix.smartbike.pay.bean.PayResult

interface SimPackageContract {

    interface View : BaseView<Presenter> {

        fun onGetSimPackageSuccess(simPackages: List<SimPackage>, remark: String?)

        fun onPayResult(payResult: PayResult)
    }

    interface Presenter : BasePresenter<View> {

        fun getSimPackage(machineNO: String?)

        fun pay(machineNO: String?, feedId: Int, amount: Int)
    }
}
