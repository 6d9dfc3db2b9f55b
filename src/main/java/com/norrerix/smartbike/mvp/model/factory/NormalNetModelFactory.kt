/*
 * Supplies network-backed models for machines not marked BLE-only. It mixes dedicated models for
 * battery plan, control, machine status, ride statistics and switch values.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.BatteryPlanModel
import com.norrerix.smartbike.mvp.model.NetMachineStatusModel
import com.norrerix.smartbike.mvp.model.NetVehicleSwitchValueModel
import com.norrerix.smartbike.mvp.model.NormalRideStatisticsModel
import com.norrerix.smartbike.mvp.model.OnlyBleNetModel
import com.norrerix.smartbike.mvp.model.RemoteCtrlModel

object NormalNetModelFactory : IModelFactory {
    override fun createBatteryPlanModel() = BatteryPlanModel

    override fun createCtrlModel() = RemoteCtrlModel

    override fun createMachineStatusModel() = NetMachineStatusModel

    override fun createRideStatisticsModel() = NormalRideStatisticsModel

    /**
     * Real-time status, parameters and bond reuse OnlyBleNetModel, the same object that the
     * BLE-only factory returns for every role.
     */
    override fun createRealTimeStatusModel() = OnlyBleNetModel

    override fun createParamModel() = OnlyBleNetModel

    override fun createVehicleSwitchValueModel() = NetVehicleSwitchValueModel

    override fun createBondModel() = OnlyBleNetModel
}
