/*
 * Declares one creator for each model role: battery plan, bond, control, machine status,
 * parameters, real-time status, ride statistics and vehicle switch values. A caller holding one
 * factory can get every model from it. Implementations may return the same object for several
 * roles, so returned instances need not differ.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.IBatteryPlanModel
import com.norrerix.smartbike.mvp.model.IBondModel
import com.norrerix.smartbike.mvp.model.ICtrlModel
import com.norrerix.smartbike.mvp.model.IMachineStatusModel
import com.norrerix.smartbike.mvp.model.IParamModel
import com.norrerix.smartbike.mvp.model.IRealTimeStatusModel
import com.norrerix.smartbike.mvp.model.IRideStatisticsModel
import com.norrerix.smartbike.mvp.model.IVehicleSwitchValueModel

interface IModelFactory {
    fun createBatteryPlanModel(): IBatteryPlanModel

    fun createBondModel(): IBondModel

    fun createCtrlModel(): ICtrlModel

    fun createMachineStatusModel(): IMachineStatusModel

    fun createParamModel(): IParamModel

    fun createRealTimeStatusModel(): IRealTimeStatusModel

    fun createRideStatisticsModel(): IRideStatisticsModel

    fun createVehicleSwitchValueModel(): IVehicleSwitchValueModel
}
