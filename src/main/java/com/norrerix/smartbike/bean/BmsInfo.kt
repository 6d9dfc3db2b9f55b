/*
 * Battery management readings decoded by Gson, such as voltages, currents, capacity, charge
 * percent and status codes, with getters that turn the comma-separated cell strings into display
 * labels.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

class BmsInfo {

    @SerializedName("bmsType")
    var bmsType: Int? = null
        private set

    /**
     * 电池包电压
     */
    @SerializedName("outputEU")
    var outputEU: Int = 0
        private set

    /**
     * 电池包电流
     */
    @SerializedName("outputEI")
    var outputEI: Int = 0
        private set

    /**
     * 各电芯电压
     */
    @SerializedName("cellsEUStr")
    var cellsEUStr: String? = null
        private set

    /**
     * 各电芯温度
     */
    @SerializedName("cellsTemperatureStr")
    var cellsTemperatureStr: String? = null
        private set

    /**
     * 电池包总电压
     */
    @SerializedName("overallEU")
    var overallEU: Int = 0
        private set

    /**
     * 电池包总电流
     */
    @SerializedName("overallEI")
    var overallEI: Int = 0
        private set

    /**
     * 剩余容量(单位:mAh)
     */
    @SerializedName("remainMah")
    var remainMah: Int = 0
        private set

    /**
     * soc : 0~100(百分比)
     */
    @SerializedName("soc")
    var soc: Int = 0
        private set

    @SerializedName("status1")
    var status1: String? = null
        private set

    @SerializedName("status2")
    var status2: String? = null
        private set

    @SerializedName("status1List")
    val status1List: List<Int> = emptyList()

    @SerializedName("status2List")
    val status2List: List<Int> = emptyList()

    /**
     * 电池id
     */
    @SerializedName("batteryId")
    var batteryId: String? = null
        private set

    /**
     * 回收时间
     */
    @SerializedName("recycleTime")
    var recycleTime: String? = null
        private set

    /**
     * 数据获取的时间戳
     */
    @SerializedName("dt")
    var dt: Long? = null
        private set

    /**
     * 设备号
     */
    @SerializedName("mno")
    var machineNo: String? = null
        /**
         * Named machineNo in code but read from the JSON key mno.
         */
        private set

    /**
     * Recomputed on each read: splits on commas, drops pieces that are not plain integers, such as
     * ones with spaces, and divides by 1000; "3612,x,4100" gives 3.6V and 4.1V, formatted in the
     * default locale.
     */
    val cellVoltageList: List<String>
        get() = cellsEUStr?.split(",")?.mapNotNull { it.toIntOrNull() }?.map { String.format("%.1fV", it.toFloat() / 1000) }.orEmpty()

    /**
     * Same parsing for temperatures, appending ℃ to whole numbers: "25,26" gives 25℃ and 26℃; a
     * null string gives an empty list.
     */
    val temperatureList: List<String>
        get() = cellsTemperatureStr?.split(",")?.mapNotNull { it.toIntOrNull() }?.map { "${it}℃" }.orEmpty()


}
