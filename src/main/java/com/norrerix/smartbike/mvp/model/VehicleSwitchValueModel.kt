/*
 * Routes vehicle switch reads and writes to a network or BLE implementation, and lets
 * onUnsupported pick between both results.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.bean.VehicleSwitchValue
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.utils.onUnsupported
import io.reactivex.Observable

object VehicleSwitchValueModel : IVehicleSwitchValueModel {

    /**
     * Declared with a getter, so every access asks the factory anew instead of caching an
     * instance.
     */
    private val netModel: IVehicleSwitchValueModel
        get() = ModelFactoryFactory.createNetModelFactory().createVehicleSwitchValueModel()

    private val bleModel: IVehicleSwitchValueModel
        get() = ModelFactoryFactory.createBleModelFactory().createVehicleSwitchValueModel()

    /**
     * Both arguments are evaluated before onUnsupported runs, so the network and BLE observables
     * are both built on each call.
     */
    override fun setVehicleSwitchValue(machineNo: String?, switchType: String, switchValue: Int): Observable<Unit> = onUnsupported(
            netModel.setVehicleSwitchValue(machineNo, switchType, switchValue),
            bleModel.setVehicleSwitchValue(machineNo, switchType, switchValue)
    )

    override fun getVehicleSwitchValue(machineNo: String?): Observable<VehicleSwitchValue> = onUnsupported(
            netModel.getVehicleSwitchValue(machineNo),
            bleModel.getVehicleSwitchValue(machineNo)
    )
}
