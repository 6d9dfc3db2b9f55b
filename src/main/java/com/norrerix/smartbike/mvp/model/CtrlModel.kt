/*
 * Sends each bike control command over BLE first and, if that fails, sends it through the network
 * model. The failed BLE error is passed to onUnsupportedThrow on the network call. lock is the one
 * exception: a BleError with code -3002 is passed straight on. Bond operations go only through the
 * BLE bond model and have no fallback.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.ble.BleError
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.utils.onUnsupportedThrow
import io.reactivex.Observable

object CtrlModel {

    /**
     * These are getters, not stored fields, so the factory is asked again on every access.
     */
    private val netCtrlModel: ICtrlModel
        get() = ModelFactoryFactory.createNetModelFactory().createCtrlModel()
    private val bleCtrlModel: ICtrlModel
        get() = ModelFactoryFactory.createBleModelFactory().createCtrlModel()
    private val bleBondModel: IBondModel
        get() = ModelFactoryFactory.createBleModelFactory().createBondModel()

    fun startUp(machineNO: String): Observable<Int> {
        // The network observable is built only once the BLE call has emitted an error, and that
        // BLE throwable goes with it into onUnsupportedThrow.
        return bleCtrlModel.startUp(machineNO).onErrorResumeNext { t: Throwable ->
            netCtrlModel.startUp(machineNO).onUnsupportedThrow(t)
        }
    }

    fun shutdown(machineNO: String): Observable<Int> {
        return bleCtrlModel.shutdown(machineNO).onErrorResumeNext { t: Throwable ->
            netCtrlModel.shutdown(machineNO).onUnsupportedThrow(t)
        }
    }

    fun lock(machineNO: String): Observable<Int> {
        return bleCtrlModel.lock(machineNO).onErrorResumeNext { t: Throwable ->
            if (t is BleError && t.errCode == -3002) {
                Observable.error(t)
            } else {
                netCtrlModel.lock(machineNO).onUnsupportedThrow(t)
            }
        }
    }

    fun unlock(machineNO: String): Observable<Int> {
        return bleCtrlModel.unlock(machineNO).onErrorResumeNext { t: Throwable ->
            netCtrlModel.unlock(machineNO).onUnsupportedThrow(t)
        }
    }

    fun unlockSaddle(machineNO: String): Observable<Int> {
        return bleCtrlModel.unlockSaddle(machineNO).onErrorResumeNext { t: Throwable ->
            netCtrlModel.unlockSaddle(machineNO).onUnsupportedThrow(t)
        }
    }

    fun openHeadlight(machineNO: String): Observable<Int> {
        return bleCtrlModel.openHeadlight(machineNO).onErrorResumeNext { t: Throwable ->
            netCtrlModel.openHeadlight(machineNO).onUnsupportedThrow(t)
        }
    }

    fun closeHeadlight(machineNO: String): Observable<Int> {
        return bleCtrlModel.closeHeadlight(machineNO).onErrorResumeNext { t: Throwable ->
            netCtrlModel.closeHeadlight(machineNO).onUnsupportedThrow(t)
        }
    }

    fun findBike(machineNO: String): Observable<Int> {
        return bleCtrlModel.findBike(machineNO).onErrorResumeNext { t: Throwable ->
            netCtrlModel.findBike(machineNO).onUnsupportedThrow(t)
        }
    }

    /**
     * Errors from the BLE bond model reach the subscriber directly.
     */
    fun bond(machineNO: String, userId: Int, noSenseType: Int): Observable<Int> {
        return bleBondModel.bond(machineNO, userId, noSenseType)
    }

    fun removeBond(machineNO: String, userId: Int): Observable<Int> {
        return bleBondModel.removeBond(machineNO, userId)
    }

    fun removeBondInSystem(machineNO: String): Boolean {
        return bleBondModel.removeBondInSystem(machineNO)
    }
}
