/*
 * MVP contract for finding a bike: the presenter starts and stops RSSI reading and sends a find
 * command, and the view gets RSSI values, failures and command state changes.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface FindBikeContract {
    interface View : BaseView<Presenter> {
        fun onReadRssiSuccess(rssi: Int)

        fun onReadRssiFailed()

        fun onFindBikeFailed(desc: String)

        fun onFindBikeStateChange(preState: Int, newState: Int)
    }

    interface Presenter : BasePresenter<View> {
        fun startReadRssi()

        fun stopReadRssi()

        fun findBike(machineNO: String)
    }
}
