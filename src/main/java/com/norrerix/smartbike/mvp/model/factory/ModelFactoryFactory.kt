/*
 * Selects which model factory or OTA model applies to the current machine. It reads Glob and
 * CacheModel on every call, so the choice follows whichever machine is current at that moment.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.mvp.model.AliOtaModel
import com.norrerix.smartbike.mvp.model.CacheModel
import com.norrerix.smartbike.mvp.model.IOtaModel
import com.norrerix.smartbike.mvp.model.UnsupportOtaModel

object ModelFactoryFactory {
    fun createNetModelFactory(): IModelFactory {
        // A null current machine number is looked up as an empty string; a machine the cache marks
        // as BLE-only gets OnlyBleNetModelFactory.
        return if (CacheModel.isOnlyBle(Glob.curMachineNo ?: ""))
            OnlyBleNetModelFactory else NormalNetModelFactory
    }

    fun createBleModelFactory(): IModelFactory {
        val machineType = CacheModel.getMachineType(Glob.curMachineNo ?: "").orEmpty()
        return when {
            // Checks ignore case and run in order, so a type containing "ble_320" wins; WP-101 and
            // WP-102 share one factory.
            machineType.contains("ble_320", true) ->
                WP100BleModelFactory
            machineType.contains("WP-101", true) ->
                WP101BleModelFactory
            machineType.contains("WP-102", true) ->
                WP101BleModelFactory
            else -> NormalBleModelFactory
        }
    }

    fun createBleOtaModel(): IOtaModel {
        val curVehicle = Glob.vehicleState
        // A null vehicle state counts as unsupported.
        return if (curVehicle?.supportBleOta == true) AliOtaModel else UnsupportOtaModel
    }
}
