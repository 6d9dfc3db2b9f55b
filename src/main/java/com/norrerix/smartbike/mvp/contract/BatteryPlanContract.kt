/*
 * MVP contract for loading all battery plans of a machine and saving one plan, with the results
 * delivered to the view.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.BatteryPlanInfo

interface BatteryPlanContract {
    interface View : BaseView<Presenter> {
        fun onGetAllBatteryPlanInfoSuccess(infoList: List<BatteryPlanInfo>)

        /**
         * This callback carries no data, so a view that shows the saved plan has to call
         * getAllBatteryPlanInfo again.
         */
        fun onSetBatteryPlanInfoSuccess()
    }

    interface Presenter : BasePresenter<View> {
        fun getAllBatteryPlanInfo(machineNo: String?)

        fun setBatteryPlanInfo(machineNo: String?, batteryPlanInfo: BatteryPlanInfo)
    }
}
