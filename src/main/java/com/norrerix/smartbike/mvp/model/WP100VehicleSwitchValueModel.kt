/*
 * Converts between named vehicle switch settings and BLE parameter key/value strings. Writes go
 * through BleModel.setParam and reads go through BleModel.queryParam. One lookup table drives both
 * directions: switchTypeValue2BleParams builds the pair to send, and bleParams2SwitchTypeValue
 * turns each returned pair back into a SwitchValue. On/off switches use the table's on and off
 * strings, while a few numeric settings pass their integer through as text.
 */
package com.norrerix.smartbike.mvp.model

import android.util.Log

import com.norrerix.smartbike.bean.SwitchValue
import com.norrerix.smartbike.bean.VehicleSwitchValue
import com.norrerix.smartbike.ble.BleError
import com.norrerix.smartbike.exception.UnsupportedOperationException

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object WP100VehicleSwitchValueModel : IVehicleSwitchValueModel {
    //type,开了传1，关传0
    private val switchBleKeyValueMap = mapOf(
            "DFTPLAYVOICE" to Triple("DFTPLAYVOICE", "1", "0"),
            "DFTVOICEVOLUME" to Triple("DFTVOICEVOLUME", "1", "0"),
            "MUTE" to Triple("MUTE", "1", "0"),
            "OSDSWITCH" to Triple("OSDSWITCH", "1", "0"),
            "DFTWHEELMOVEVOICE" to Triple("DFTWHEELMOVEVOICE", "1", "0"),
            "DFTALARMBUZZER" to Triple("DFTALARMBUZZER", "1", "0"),
            "VIBL" to Triple("VIBL", "1", "0"),
            "VIBKEYLESSFUNC" to Triple("VIBKEYLESSFUNC", "1", "0"),
            "VIBLKEYLESSFUNC" to Triple("VIBLKEYLESSFUNC", "1", "0"),
            "VIBGVALUE3" to Triple("VIBGVALUE3", "1", "0"),
            "VIBGVALUE4" to Triple("VIBGVALUE4", "1", "0")
            )
    /**
     * Holds every BLE key in the table, so a single query reads all switches at once.
     */
    private val bleKeys = switchBleKeyValueMap.values.map { it.first }.toTypedArray()

    override fun setVehicleSwitchValue(machineNo: String?, switchType: String, switchValue: Int): Observable<Unit> {
        Log.d("dd", "========WP100VehicleSwitchValueModel setVehicleSwitchValue(),type=$switchType,value=$switchValue")
        // An unknown switchType returns an error Observable and no BLE call is made.
        val params = switchTypeValue2BleParams(switchType, switchValue) ?: return unsupportedSwitchTypeObservable(switchType)
        if (switchType == "VIBKEYLESSFUNC") {
            // The keyless switch also sends VIBLKEYLESSFUNC with the same value and KEYLESSMODE as
            // "1" in the same request; a null machineNo is sent as an empty string.
            return BleModel.setParam(machineNo ?: "", params, "VIBLKEYLESSFUNC" to switchValue.toString(), "KEYLESSMODE" to "1")
                    .map {
                        Log.d("dd", "==========setVehicleSwitchValue, result=$it")
                        // The write counts as done if any one of the three keys is reported set;
                        // it throws only when none of them is.
                        if (!it.successes.contains(params.first) && !it.successes.contains("VIBLKEYLESSFUNC") && !it.successes.contains("KEYLESSMODE")) {
                            throw BleError(-1, "setVehicleSwitchValue failed")
                        }
                        return@map
                    }
        }
        return BleModel.setParam(machineNo ?: "", params)
                .map {
                    Log.d("dd", "==========setVehicleSwitchValue, result=$it")
                    // Throwing inside map turns a key missing from successes into onError on the
                    // returned Observable.
                    if (!it.successes.contains(params.first)) throw BleError(-1, "setVehicleSwitchValue failed")
                    return@map
                }
    }

    private fun unsupportedSwitchTypeObservable(switchType: String): Observable<Unit> {
        return Observable.error<Unit>(UnsupportedOperationException("Unsupported switchType: $switchType"))
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getVehicleSwitchValue(machineNo: String?): Observable<VehicleSwitchValue> {
        Log.d("dd", "===========getVehicleSwitchValue()")
        // Each reported key/value becomes a SwitchValue; keys not found in the table convert to
        // null and mapNotNull drops them.
        return BleModel.queryParam(machineNo ?: "", *bleKeys)
                .map { VehicleSwitchValue(machineNo, it.successes.mapNotNull { entry -> bleParams2SwitchTypeValue(entry.key, entry.value) }) }
    }

    /**
     * 开关cmd 转 BLE keys和values
     */
    private fun switchTypeValue2BleParams(switchType: String, switchValue: Int): Pair<String, String>? {
        val bleKeyValues = switchBleKeyValueMap[switchType] ?: return null
        val (bleKey, open, close) = bleKeyValues
        // For example, MUTE with 2 becomes ("MUTE", "0") because only 1 means on, while VIBL with
        // 2 becomes ("VIBL", "2").
        val bleValue = when (switchType) {
            //刹车 无极 3/4锁车
            "VIBL", "VIBGVALUE3", "VIBGVALUE4", "DFTVOICEVOLUME" ->
                switchValue.toString()
            else -> switchValue2BleValue(switchValue, open, close)
        }
        return bleKey to bleValue
    }

    /**
     * BLE keys和values 转 开关cmd
     */
    internal fun bleParams2SwitchTypeValue(bleType: String?, bleValue: String?): SwitchValue? {
        val entry = switchBleKeyValueMap.entries.firstOrNull { it.value.first == bleType }
                ?: return null
        val (type, bleKeyValues) = entry
        val (_, open, close) = bleKeyValues
        // Numeric types parse the text and fall back to 0 when it is null or not an integer.
        // On/off types give 1 only when the text equals the on value, so null or any other text
        // reads as off.
        return when (type) {
            //刹车 无极 3/4锁车
            "VIBL", "VIBGVALUE3", "VIBGVALUE4", "DFTVOICEVOLUME" ->
                SwitchValue(type, bleValue?.toIntOrNull() ?: 0)
            else -> SwitchValue(type, bleValue2SwitchValue(bleValue, open, close))
        }
    }

    private fun bleValue2SwitchValue(bleValue: String?, openValue: String?, closeValue: String?): Int {
        return when (bleValue) {
            openValue -> 1
            else -> 0
        }
    }

    private fun switchValue2BleValue(switchValue: Int, openValue: String, closeValue: String): String {
        return when (switchValue) {
            1 -> openValue
            else -> closeValue
        }
    }
}
