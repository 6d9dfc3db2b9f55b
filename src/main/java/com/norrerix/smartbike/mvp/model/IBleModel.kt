/*
 * Carries out vehicle control, parameter and bonding commands over Bluetooth by turning
 * per-command subscribe handlers into RxJava Observables. Most methods build an Observable from a
 * fresh handler, run subscription and delivery on the Android main thread, and replace each
 * emission with the constant 2. The two auto methods first read getMachineStatus and send a
 * command only when the status calls for it. The bond methods also store the no-sense type in
 * CacheModel for each emission.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.ble.BleAutoLockOnSubscribe
import com.norrerix.smartbike.ble.BleAutoStartUpOnSubscribe
import com.norrerix.smartbike.ble.BleBondOnSubscribe
import com.norrerix.smartbike.ble.BleCloseHeadlightOnSubscribe
import com.norrerix.smartbike.ble.BleFindCarOnSubscribe
import com.norrerix.smartbike.ble.BleLockOnSubscribe
import com.norrerix.smartbike.ble.BleOpenHeadlightOnSubscribe
import com.norrerix.smartbike.ble.BleParamQueryOnSubscribe
import com.norrerix.smartbike.ble.BleParamSetOnSubscribe
import com.norrerix.smartbike.ble.BleRemoveBondOnSubscribe
import com.norrerix.smartbike.ble.BleSyncTimeOnSubscribe
import com.norrerix.smartbike.ble.BleUnlockOnSubscribe
import com.norrerix.smartbike.ble.BleUnlockSaddleOnSubscribe
import com.norrerix.smartbike.ble.BleUnsetDefenceOnSubscribe
import com.norrerix.smartbike.ble.bean.QueryParamResult
import com.norrerix.smartbike.ble.bean.SetParamResult
import com.norrerix.smartbike.log.Logger
import com.norrerix.smartbike.utils.BleUtils
import com.norrerix.smartbike.utils.DeviceIdUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Default method bodies let one implementing object serve all nine inherited model interfaces
 * through this Bluetooth path.
 */
interface IBleModel : IMachineStatusModel,
        IRideStatisticsModel,
        ICtrlModel,
        IBatteryPlanModel,
        IRealTimeStatusModel,
        IParamModel,
        IVehicleSwitchValueModel,
        IBondModel,
        IOtaModel {
    /**
     * Uses the unset-defence handler, unlike startUp, which uses BleUnlockOnSubscribe; each
     * emission becomes 2.
     */
    override fun unlock(machineNO: String): Observable<Int> {
        return Observable.create(BleUnsetDefenceOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { 2 }
    }

    /**
     * Each subscription creates a new handler, so resubscribing sends the command again.
     */
    override fun lock(machineNO: String): Observable<Int> {
        return Observable.create(BleLockOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { 2 }
    }

    override fun unlockSaddle(machineNO: String): Observable<Int> {
        return Observable.create(BleUnlockSaddleOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { 2 }
    }

    /**
     * Uses the find-car handler; callers get 2 for each emission, whatever the handler emitted.
     */
    override fun findBike(machineNO: String): Observable<Int> {
        return Observable.create(BleFindCarOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { 2 }
    }

    /**
     * Uses the unlock handler rather than a start-specific one.
     */
    override fun startUp(machineNO: String): Observable<Int> {
        return Observable.create(BleUnlockOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { 2 }
    }

    /**
     * Sends the same lock handler as lock, so the two calls look alike to the vehicle.
     */
    override fun shutdown(machineNO: String): Observable<Int> {
        return Observable.create(BleLockOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { 2 }
    }

    override fun openHeadlight(machineNO: String): Observable<Int> {
        return Observable.create(BleOpenHeadlightOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { 2 }
    }

    override fun closeHeadlight(machineNO: String): Observable<Int> {
        return Observable.create(BleCloseHeadlightOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { 2 }
    }

    /**
     * If the status reports lock as true, filter drops it and the stream completes with no command
     * sent. Otherwise the handler's emissions pass through unchanged, with no map to 2 and no
     * scheduler set here.
     */
    override fun autoLock(machineNO: String): Observable<Int> {
        return getMachineStatus(machineNO)
                .filter { !it.lock }
                .flatMap {
                    Logger.d("BleModel", "auto unlock")
                    Observable.create(BleAutoLockOnSubscribe())
                }
    }

    /**
     * Same gating as autoLock, keyed on start: an already started status yields an empty stream.
     */
    override fun autoStartUp(machineNO: String): Observable<Int> {
        return getMachineStatus(machineNO)
                .filter { !it.start }
                .flatMap {
                    Logger.d("BleModel", "auto start up")
                    Observable.create(BleAutoStartUpOnSubscribe())
                }
    }

    /**
     * Key-value pairs go to the handler in the caller's order; the result object is returned as
     * is, not replaced by 2.
     */
    override fun setParam(machineNO: String, vararg keyValues: Pair<String, String>): Observable<SetParamResult> {
        return Observable.create(BleParamSetOnSubscribe(*keyValues))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the handler's QueryParamResult for the named params without changing it.
     */
    override fun queryParam(machineNO: String, vararg params: String): Observable<QueryParamResult> {
        return Observable.create(BleParamQueryOnSubscribe(*params))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * doOnNext runs on the main thread before the map, so the cache is written only when the
     * handler emits; an error before any emission leaves it unchanged.
     */
    override fun bond(machineNO: String, userId: Int, noSenseType: Int): Observable<Int> {
        return Observable.create(BleBondOnSubscribe(userId, noSenseType))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { CacheModel.saveNoSenseType(machineNO, noSenseType) }
                .map { 2 }
    }

    /**
     * Writes 0 to the cache for each emission, in place of the type stored by bond.
     */
    override fun removeBond(machineNO: String, userId: Int): Observable<Int> {
        return Observable.create(BleRemoveBondOnSubscribe(userId))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { CacheModel.saveNoSenseType(machineNO, 0) }
                .map { 2 }
    }

    /**
     * Returns false if no MAC is found for machineNO or no remote device exists for it; otherwise
     * it returns whatever BleUtils.removeBond reports.
     */
    override fun removeBondInSystem(machineNO: String): Boolean {
        val macAddress = DeviceIdUtil.getMac(machineNO) ?: return false
        val device = BleUtils.getRemoteDevice(macAddress) ?: return false
        return BleUtils.removeBond(device)
    }

    /**
     * Same pattern as the other commands: the time-sync handler on the main thread, each emission
     * mapped to 2.
     */
    override fun syncTime(machineNO: String): Observable<Int> {
        return Observable.create(BleSyncTimeOnSubscribe())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { 2 }

    }
}
