/*
 * Declares one factory method that returns an IMachineStatusModel implementation to callers.
 */
package com.norrerix.smartbike.mvp.model.factory

import com.norrerix.smartbike.mvp.model.IMachineStatusModel

interface IMachineStatusModelFactory {
    fun createMachineStatusModel(): IMachineStatusModel
}
