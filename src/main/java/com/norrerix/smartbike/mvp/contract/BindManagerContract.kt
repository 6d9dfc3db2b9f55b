/*
 * MVP contract for managing one machine's users: binding by phone, unbinding, listing bind records
 * by machine id, and handing the master role to another user.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.BindInfo

interface BindManagerContract {
    interface View : BaseView<Presenter> {
        fun onBindSuccess()

        /**
         * isNeedManualRemove and machineNO may be null. machineNO names the affected machine.
         */
        fun onUnbindSuccess(isMaster: Boolean, isNeedManualRemove: Boolean?, machineNO: String?)

        fun onGetMachineBindInfoSuccess(bindInfoList: List<BindInfo>)

        fun onTransferMasterSuccess()
    }

    interface Presenter : BasePresenter<View> {
        fun bindChild(machineNo: String, phone: String)

        /**
         * onUnbindSuccess also carries an isMaster Boolean.
         */
        fun unbind(machineId: Int, userId: Int, isMaster: Boolean, isForceUnbind: Boolean)

        fun getMachineBindInfo(machineId: Int)

        /**
         * getMachineBindInfo and transferMaster use numeric ids, while bindChild uses the machine
         * number string.
         */
        fun transferMaster(machineId: Int, userId: Int)
    }
}
