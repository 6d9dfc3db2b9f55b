/*
 * Sets parameters from a raw string, or from key/value pairs joined as k=v with semicolons. For
 * example, ("a" to "1", "b" to "2") gives "a=1;b=2". The result is returned unchanged.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.ble.bean.SetParamResult
import kotlin.Pair

class BleParamSetOnSubscribe(override val stringValue: String) : AbsBleParamSetOnSubscribe<SetParamResult>() {
    constructor(vararg keyValues: Pair<String, String>) : this(keyValues.joinToString(";") { "${it.first}=${it.second}" })

    override val errorMsg: String
        get() = "ble set failed"

    override fun onGetValue(result: SetParamResult): SetParamResult {
        return result
    }
}
