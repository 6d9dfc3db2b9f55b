/*
 * Stores per-machine and per-account data as JSON strings through DbManager, keyed by a numeric
 * type constant plus a string key, and reads it back with Gson. Every database write goes through
 * save, which updates an existing row or inserts a new one. Machine type, BLE-only flag, firmware
 * check time and no-sense type also sit in single-entry memory caches that are checked before the
 * database and refilled after each read. Alarm messages live only in memory. Vehicle states read
 * from the database have their battery fields recomputed from the stored battery scope before they
 * are returned.
 */
package com.norrerix.smartbike.mvp.model

import android.util.LruCache
import com.google.gson.reflect.TypeToken
import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.bean.AlarmMsg
import com.norrerix.smartbike.bean.Attribute
import com.norrerix.smartbike.bean.BatteryPlan
import com.norrerix.smartbike.bean.BatteryScope
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.CountryCodeInfo
import com.norrerix.smartbike.bean.SecretMsg
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.db.DbManager
import com.norrerix.smartbike.utils.BleUtils
import com.norrerix.smartbike.utils.Cache
import com.norrerix.smartbike.utils.DeviceIdUtil
import com.norrerix.smartbike.utils.gson

object CacheModel {

    /**
     * Each constant picks the row type in DbManager, so a save and its matching get must use the
     * same constant and key.
     */
    private const val TYPE_KEY = 1
    private const val TYPE_BIND_INFO = 2
    private const val TYPE_BATTERY_Scope = 3
    private const val TYPE_VEHICLE_STATE = 4
    private const val TYPE_ALARM_MSG = 5
    private const val TYPE_COUNTRY_CODE = 6
    private const val TYPE_ATTRIBUTE = 7
    private const val TYPE_MACHINE_TYPE = 8
    private const val TYPE_IS_ONLY_BLE = 9
    private const val TYPE_FIRMWARE_CHECK_TIME = 10
    private const val TYPE_NO_SENSE = 11

    /**
     * A null key is stored as a null value rather than removing the row.
     */
    fun saveKey(machineNO: String, key: SecretMsg?) {
        val json = key?.let { gson.toJson(it) }
        save(TYPE_KEY, machineNO, json)
    }

    fun getKey(machineNO: String): SecretMsg? {
        val json = DbManager.queryCache(TYPE_KEY, machineNO)
        return json?.let {
            gson.fromJson(it, object : TypeToken<SecretMsg>() {}.type)
        }
    }

    fun saveBindInfo(account: String, bindInfo: List<BindInfo>?) {
        val json = bindInfo?.let { gson.toJson(it) }
        save(TYPE_BIND_INFO, account, json)
    }

    fun getBindInfo(userId: String): List<BindInfo>? {
        val json = DbManager.queryCache(TYPE_BIND_INFO, userId)
        return json?.let {
            gson.fromJson(it, object : TypeToken<List<BindInfo>>() {}.type)
        }
    }

    fun saveBatteryScope(machineNO: String, batteryScopes: List<BatteryScope>?) {
        val json = batteryScopes?.let { gson.toJson(it) }
        save(TYPE_BATTERY_Scope, machineNO, json)
    }

    fun getBatteryScope(machineNO: String): List<BatteryScope>? {
        val json = DbManager.queryCache(TYPE_BATTERY_Scope, machineNO)
        return json?.let {
            gson.fromJson(it, object : TypeToken<List<BatteryScope>>() {}.type)
        }
    }

    fun saveVehicleState(machineNO: String, vehicleState: VehicleState?) {
        val json = vehicleState?.let { gson.toJson(it) }
        save(TYPE_VEHICLE_STATE, machineNO, json)
    }

    fun getVehicleState(machineNO: String): VehicleState? {
        // Returns null when there is no row or when Gson yields null for the stored text;
        // otherwise the state gets its battery values before it is returned.
        val json = DbManager.queryCache(TYPE_VEHICLE_STATE, machineNO) ?: return null
        val vehicleState = gson.fromJson<VehicleState>(json, object : TypeToken<VehicleState>() {}.type)
                ?: return null
        updateByBatteryPlan(machineNO, vehicleState)
        return vehicleState
    }

    private fun updateByBatteryPlan(machineNO: String, vehicleState: VehicleState?) {
        vehicleState ?: return
        val ble = vehicleState.bleBattery ?: return

        // bleBattery is divided by 1000 and truncated, so 48000 becomes 48.
        val percent = (ble / 1000).toInt()
        // Without a stored battery scope the state is returned as read, and none of the three
        // fields below are rewritten.
        val batteryScope = getBatteryScope(machineNO) ?: return
        val batteryPlan = BatteryPlan(batteryScope)
        // Values under 1000 are scaled back up, so 48 gives batteryEU "48000", while 1500 stays
        // "1500". The same percent feeds BatteryPlan for remaining power and mileage.
        vehicleState.batteryEU = (if (percent < 1000) percent * 1000 else percent).toString()
        vehicleState.powerRemain = batteryPlan.getPercent(percent).toString()
        vehicleState.mileageRemain = batteryPlan.getMile(percent)
    }

    /**
     * Held only in process memory, so alarm messages are lost on restart. Storing null leaves an
     * entry that reads back the same as a missing one.
     */
    private val alarmMsgMap = mutableMapOf<String, AlarmMsg?>()

    fun saveAlarmMsg(machineNO: String, alarmMsg: AlarmMsg?) {
        alarmMsgMap[machineNO] = alarmMsg
    }

    fun getAlarmMsg(machineNO: String): AlarmMsg? {
        return alarmMsgMap[machineNO]
    }

    fun saveCountryCode(language: String, countryCodeInfoList: List<CountryCodeInfo>) {
        val json = gson.toJson(countryCodeInfoList)
        save(TYPE_COUNTRY_CODE, language, json)
    }

    fun getCountryCode(language: String): List<CountryCodeInfo>? {
        val json = DbManager.queryCache(TYPE_COUNTRY_CODE, language)
        return json?.let {
            gson.fromJson<List<CountryCodeInfo>>(it, object : TypeToken<List<CountryCodeInfo>>() {}.type)
        }
    }

    private const val KEY_ATTRIBUTE = ""
    /**
     * 缓存一份车辆属性信息
     */
    fun saveAttributes(attributes: List<Attribute>) {
        val json = gson.toJson(attributes)
        save(TYPE_COUNTRY_CODE, KEY_ATTRIBUTE, json)
    }

    fun getAttributes(): List<Attribute>? {
        val json = DbManager.queryCache(TYPE_COUNTRY_CODE, KEY_ATTRIBUTE)
        return json?.let {
            gson.fromJson<List<Attribute>>(it, object : TypeToken<List<Attribute>>() {}.type)
        }
    }

    /**
     * Holds one machine at a time, and a read or save for another machine replaces it. A null type
     * is cached too, so repeated reads of that machine skip the database.
     */
    @Volatile private var cacheMachineType: Pair<String, String?>? = null
    fun saveMachineType(machineNO: String, machineType: String?) {
        cacheMachineType = Pair(machineNO, machineType)
        save(TYPE_MACHINE_TYPE, machineNO, machineType)
    }

    fun getMachineType(machineNO: String): String? {
        cacheMachineType?.also {
            if (it.first == machineNO) {
                return it.second
            }
        }
        val machineType = DbManager.queryCache(TYPE_MACHINE_TYPE, machineNO)
        cacheMachineType = Pair(machineNO, machineType)
        return machineType
    }

    /**
     * Uses the same single-entry scheme as the machine type. A missing row reads as false and is
     * cached as false.
     */
    @Volatile private var cacheOnlyBle: Pair<String, Boolean>? = null
    fun saveOnlyBle(machineNO: String, b: Boolean) {
        cacheOnlyBle = Pair(machineNO, b)
        val json = gson.toJson(b)
        save(TYPE_IS_ONLY_BLE, machineNO, json)
    }

    fun isOnlyBle(machineNO: String): Boolean {
        cacheOnlyBle?.also {
            if (it.first == machineNO) {
                return it.second
            }
        }
        val json = DbManager.queryCache(TYPE_IS_ONLY_BLE, machineNO)
        val b = json?.let {
            gson.fromJson<Boolean>(it, object : TypeToken<Boolean>() {}.type)
        } ?: false
        cacheOnlyBle = Pair(machineNO, b)
        return b
    }

    /**
     * With max size 1 and the default entry size, the LruCache keeps only the latest machine and
     * evicts the previous one on each put.
     */
    private val cacheFirmwareCheckTime = LruCache<String, Long>(1)
    fun saveFirmwareCheckTime(machineNO: String, time: Long) {
        cacheFirmwareCheckTime.put(machineNO, time)
        val json = gson.toJson(time)
        save(TYPE_FIRMWARE_CHECK_TIME, machineNO, json)
    }

    fun getFirmwareCheckTime(machineNO: String): Long {
        cacheFirmwareCheckTime.get(machineNO)?.also {
            return it
        }
        // A missing row yields 0L, which is cached and returned.
        val json = DbManager.queryCache(TYPE_FIRMWARE_CHECK_TIME, machineNO)
        val time = json?.let {
            gson.fromJson<Long>(it, object : TypeToken<Long>() {}.type)
        } ?: 0L
        cacheFirmwareCheckTime.put(machineNO, time)
        return time
    }

    private val cacheNoSenseType = Cache<Int>(1)
    /**
     * The cache update, the database write and the NO_SENSE_TYPE_CHANGE event happen only when
     * nothing is cached for this machine or the value differs, so saving the same value again does
     * nothing.
     */
    fun saveNoSenseType(machineNO: String, noSenseType: Int) {
        val old = cacheNoSenseType[machineNO]
        if (old == null || noSenseType != old) {
            cacheNoSenseType.put(machineNO, noSenseType)
            val json = gson.toJson(noSenseType)
            save(TYPE_NO_SENSE, machineNO, json)
            Apollo.emit("NO_SENSE_TYPE_CHANGE")
        }
    }

    fun getNoSenseType(machineNO: String): Int {
        // A machine that is not in the system's bonded device list always reports 0, and neither
        // cache is touched.
        if (!isBond(machineNO)) {
            return 0
        }
        val type = getNoSenseTypeImpl(machineNO)
        // 检查保存
        val old = cacheNoSenseType[machineNO]
        // A value loaded from the database or defaulted finds the memory cache empty, so it is
        // cached and written back. That stores the default row the first time. Unlike
        // saveNoSenseType, no event is emitted here.
        if (old == null || type != old) {
            cacheNoSenseType.put(machineNO, type)
            val json = gson.toJson(type)
            save(TYPE_NO_SENSE, machineNO, json)
        }
        return type
    }

    private fun getNoSenseTypeImpl(machineNO: String): Int {
        // The memory cache wins, and the database is read only when the cache has nothing for this
        // machine.
        cacheNoSenseType[machineNO]?.also {
            return it
        }
        // 默认1
        return DbManager.queryCache(TYPE_NO_SENSE, machineNO)?.let {
            gson.fromJson<Int>(it, object : TypeToken<Int>() {}.type)
        } ?: 1
    }

    /**
     * True only when DeviceIdUtil resolves a MAC for the machine and some bonded device's address
     * equals it exactly as a string. A missing MAC or a missing bonded list gives false.
     */
    private fun isBond(machineNO: String): Boolean {
        val mac = DeviceIdUtil.getMac(machineNO)?.let {
            return@let it
        } ?: return false
        val bondedDevices = BleUtils.getBondedDevices() ?: return false
        return bondedDevices.find {
            it.address == mac
        } != null
    }

    /**
     * DbManager.containsCache on the type and key pair decides between update and insert. The
     * value may be null.
     */
    private fun save(type: Int, key: String, value: String?) {
        if (DbManager.containsCache(type, key)) {
            DbManager.updateCache(type, key, value)
        } else {
            DbManager.insertCache(type, key, value)
        }
    }

}
