/*
 * Decides which cards, states and settings the UI shows by checking function codes. The first
 * group reads Glob.funCodes at each call. The settings group checks a list the caller passes in.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob

object UIModel {
    fun isShowOnlineState(): Boolean = Glob.funCodes.contains("ONLINE_STATUS")
    fun isShowPowerOffState(): Boolean = Glob.funCodes.contains("INTERRUPT_STATUS")

    fun isShowHistoryCard(): Boolean = Glob.funCodes.contains("HISTORY_STATUS")
    fun isShowLocationCard(): Boolean = Glob.funCodes.contains("MONITOR_CARD")
    fun isShowDashboardCard(): Boolean = Glob.funCodes.contains("DASHBOARD_CARD")
    fun isShowGeoCard(): Boolean = Glob.funCodes.contains("EFENCE")
    fun isShowBmsCard(): Boolean = Glob.funCodes.contains("BMS_PARAM")
    fun isShowRideStatisticCard(): Boolean = Glob.funCodes.contains("STATISTIC_CARD")
    /**
     * False when Glob.vehicleState is null.
     */
    fun isShowAdvert(): Boolean = Glob.vehicleState?.showAdvert ?: false

    /**
     * The caller supplies the codes, so these checks do not depend on Glob.
     */
    fun isShowSilentSettings(funCodes: List<String>): Boolean = funCodes.contains("MUTE_PARAM")
    fun isShowAlarmSettings(funCodes: List<String>): Boolean = funCodes.contains("ALARM_PARAM")
    fun isShowDashboardSettings(funCodes: List<String>): Boolean = funCodes.contains("DASHBOARD_PARAM")
    fun isShowOtherSettings(funCodes: List<String>): Boolean = funCodes.contains("OTHER_PARAM")
    fun isShowNoinductiveSettings(funCodes: List<String>): Boolean = funCodes.contains("NOINDUCTIVE_SET")
}
