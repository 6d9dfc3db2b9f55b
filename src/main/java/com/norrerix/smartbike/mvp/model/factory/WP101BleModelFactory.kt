/*
 * Chosen for machine types containing WP-101 or WP-102; it matches WP100BleModelFactory except
 * that battery plans come from WP101BatteryPlanModel.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.WP100BleModel
import com.norrerix.smartbike.mvp.model.WP101BatteryPlanModel

object WP101BleModelFactory : IModelFactory {
    /**
     * Only this role differs; the other seven still share the WP100BleModel object.
     */
    override fun createBatteryPlanModel() = WP101BatteryPlanModel

    override fun createCtrlModel() = WP100BleModel

    override fun createMachineStatusModel() = WP100BleModel

    override fun createRideStatisticsModel() = WP100BleModel

    override fun createRealTimeStatusModel() = WP100BleModel

    override fun createParamModel() = WP100BleModel

    override fun createVehicleSwitchValueModel() = WP100BleModel

    override fun createBondModel() = WP100BleModel
}
