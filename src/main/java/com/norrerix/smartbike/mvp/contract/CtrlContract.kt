/*
 * MVP contract for remote bike commands: lock, unlock, start-up, shutdown, headlight on and off,
 * saddle unlock, find, and bond. For each command the view has a failure callback with a
 * description and a state change callback with the previous and new state as Ints. The Presenter
 * declares nothing beyond BasePresenter.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface CtrlContract {
    interface View : BaseView<Presenter> {
        fun onUnlockFailed(desc: String)
        fun onLockFailed(desc: String)
        fun onStartUpFailed(desc: String)
        fun onShutdownFailed(desc: String)
        fun onBondFailed(desc: String)
        fun onCloseHeadlightFailed(desc: String)
        fun onOpenHeadlightFailed(desc: String)
        fun onRemoveBondFailed(desc: String)
        fun onUnlockSaddleFailed(desc: String)
        fun onFindBikeFailed(desc: String)


        fun onUnlockStateChange(preState: Int, newState: Int)
        fun onLockStateChange(preState: Int, newState: Int)
        fun onOpenHeadlightStateChange(preState: Int, newState: Int)
        fun onCloseHeadlightStateChange(preState: Int, newState: Int)
        fun onFindBikeStateChange(preState: Int, newState: Int)
        fun onUnlockSaddleStateChange(preState: Int, newState: Int)
        fun onShutdownStateChange(preState: Int, newState: Int)
        fun onStartUpStateChange(preState: Int, newState: Int)
        fun onBondStateChange(preState: Int, newState: Int)
        /**
         * This is the only state callback that also names the machine, by machine number.
         */
        fun onRemoveBondStateChange(machineNO:String, preState: Int, newState: Int)
    }

    interface Presenter : BasePresenter<View>
}
