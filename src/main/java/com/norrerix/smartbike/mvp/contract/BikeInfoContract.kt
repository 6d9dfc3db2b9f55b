/*
 * MVP contract for a bike's detail screen. The presenter loads bind records, renames a machine,
 * saves brand, colour and SIM number, and loads a VehicleDetail, with one view callback for each
 * request.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.VehicleDetail

interface BikeInfoContract {
    interface View : BaseView<Presenter> {
        fun onGetBindInfoSuccess(bindInfoList: List<BindInfo>)

        fun onUpdateNicknameSuccess()

        fun onSetBikeInfoSuccess()

        fun onGetBikeInfoSuccess(vehicleDetail: VehicleDetail)
    }

    interface Presenter : BasePresenter<View> {
        fun getBindInfo(useCache: Boolean)

        /**
         * Identifies the machine by its numeric id, while setBikeInfo and getBikeInfo use the
         * machine number string.
         */
        fun updateNickName(machineId: Int, nickName: String)

        fun setBikeInfo(machineNo: String?, bikeBrand: String, bikeColor: String, terminalSim: String)

        fun getBikeInfo(machineNo: String?)
    }
}
