/*
 * MVP contract for the list of the user's bound bikes, covering loading bind records, unbinding
 * and creating a share link.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.BindInfo

interface BindBikeListContract {
    interface View : BaseView<Presenter> {
        /**
         * selectMachineNo pairs with the argument of the same name in getBindInfo.
         */
        fun onGetBindInfoSuccess(bindInfoList: List<BindInfo>, selectMachineNo: String?)

        fun onUnbindSuccess()

        /**
         * Gives the machine number whose binding was removed.
         */
        fun onRemoveBindSuccess(machineNo: String)

        /**
         * 创建共享链接成功
         */
        fun onCreateShareUrlSuccess(url: String) {}
    }

    interface Presenter : BasePresenter<View> {
        fun getBindInfo(useCache: Boolean, selectMachineNo:String?)

        /**
         * Takes no isMaster flag, unlike the unbind in BindManagerContract.
         */
        fun unbind(machineId: Int, userId: Int, isForceUnbind: Boolean)

        /**
         * 创建共享链接
         */
        fun createShareUrl(machineNo: String?)
    }
}
