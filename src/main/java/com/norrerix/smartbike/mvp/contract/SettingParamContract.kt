/*
 * Reads and writes vehicle switch settings for a machine. getVehicleSwitchValue answers with a
 * VehicleSwitchValue. setVehicleSwitchValue takes a switch type string and an integer value, and
 * confirms through onSetVehicleSwitchValueSuccess.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.VehicleSwitchValue

interface SettingParamContract {

    interface View : BaseView<Presenter> {

        fun onGetVehicleSwitchValueSuccess(vehicleSwitchValue: VehicleSwitchValue)

        fun onSetVehicleSwitchValueSuccess()

    }

    interface Presenter : BasePresenter<View> {

        fun getVehicleSwitchValue(machineNo: String?)

        fun setVehicleSwitchValue(machineNo: String?, switchType: String, switchValue: Int)

    }
}
