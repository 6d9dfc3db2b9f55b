/*
 * Maps a voltage to remaining percent and mileage through scopes sorted once by minVoltage.
 */
package com.norrerix.smartbike.bean

class BatteryPlan(private val batteryScopes: List<BatteryScope> = emptyList()) {
    private val sortedBatteryScopes by lazy {
        batteryScopes.sortedBy { it.minVoltage }
    }

    fun getPercent(voltage: Int) = getScope(voltage)?.percentLeft ?: 0

    fun getMile(voltage: Int) = getScope(voltage)?.mileLeft ?: 0f

    /**
     * Takes the highest band whose minVoltage the voltage reaches, or the lowest band when it is
     * below all: with mins 36 and 42, both 30 and 40 pick 36; no scopes gives 0 and 0f.
     */
    private fun getScope(voltage: Int): BatteryScope? = when {
        sortedBatteryScopes.isEmpty() -> null
        voltage < sortedBatteryScopes.first().minVoltage -> sortedBatteryScopes.first()
        else -> sortedBatteryScopes.findLast { voltage >= it.minVoltage }
    }
}
