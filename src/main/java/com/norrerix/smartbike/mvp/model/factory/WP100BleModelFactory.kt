/*
 * Chosen when the cached machine type contains "ble_320"; every creator returns the single
 * WP100BleModel object, so all eight model roles share one instance and its state.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.WP100BleModel

object WP100BleModelFactory : IModelFactory {
    override fun createBatteryPlanModel() = WP100BleModel

    override fun createCtrlModel() = WP100BleModel

    override fun createMachineStatusModel() = WP100BleModel

    override fun createRideStatisticsModel() = WP100BleModel

    override fun createRealTimeStatusModel() = WP100BleModel

    override fun createParamModel() = WP100BleModel

    override fun createVehicleSwitchValueModel() = WP100BleModel

    override fun createBondModel() = WP100BleModel
}
