/*
 * MVP contract for reading and setting a bond distance as an Int; neither method takes a machine
 * number.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface BondDistanceContract {
    interface View : BaseView<Presenter> {
        fun onSetBondDistanceSuccess()

        fun onGetBondDistanceSuccess(distance: Int)
    }

    interface Presenter : BasePresenter<View> {
        fun setBondDistance(distance: Int)

        fun getBondDistance()
    }
}
