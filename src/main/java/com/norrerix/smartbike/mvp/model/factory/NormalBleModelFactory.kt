/*
 * Routes every model role to the single BleModel object, so all eight creators return the same
 * instance and any state held in BleModel is shared across roles.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.BleModel

object NormalBleModelFactory : IModelFactory {
    override fun createBatteryPlanModel() = BleModel

    override fun createCtrlModel() = BleModel

    override fun createMachineStatusModel() = BleModel

    override fun createRideStatisticsModel() = BleModel

    override fun createRealTimeStatusModel() = BleModel

    override fun createParamModel() = BleModel

    override fun createVehicleSwitchValueModel() = BleModel

    override fun createBondModel() = BleModel
}
