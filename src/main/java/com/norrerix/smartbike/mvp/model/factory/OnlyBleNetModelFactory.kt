/*
 * Used for machines the cache marks as BLE-only: every creator returns the one OnlyBleNetModel
 * object, so all eight roles share its instance and any state it holds.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.OnlyBleNetModel

object OnlyBleNetModelFactory : IModelFactory {
    override fun createBatteryPlanModel() = OnlyBleNetModel

    override fun createCtrlModel() = OnlyBleNetModel

    override fun createMachineStatusModel() = OnlyBleNetModel

    override fun createRideStatisticsModel() = OnlyBleNetModel

    override fun createRealTimeStatusModel() = OnlyBleNetModel

    override fun createParamModel() = OnlyBleNetModel

    override fun createVehicleSwitchValueModel() = OnlyBleNetModel

    override fun createBondModel() = OnlyBleNetModel
}
