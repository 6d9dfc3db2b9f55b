/*
 * MVP contract for loading battery management data for a machine number, which may be null, into
 * the view as a BmsInfo.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.BmsInfo

interface BmsInfoContract {
    interface View : BaseView<Presenter> {
        fun onGetBmsInfoSuccess(bmsInfo: BmsInfo)
    }

    interface Presenter : BasePresenter<View> {
        fun getBmsInfo(machineNO: String?)
    }
}
