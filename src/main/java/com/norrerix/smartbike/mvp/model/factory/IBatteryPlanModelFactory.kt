/*
 * Declares a single factory method that supplies an IBatteryPlanModel implementation.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.IBatteryPlanModel

interface IBatteryPlanModelFactory {
    fun createBatteryPlanModel(): IBatteryPlanModel
}
