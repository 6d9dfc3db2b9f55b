/*
 * Data class of vehicle details read from JSON. Every constructor parameter has a default, so
 * Kotlin also makes a no-argument constructor, and absent keys stay null. equals, hashCode and
 * copy cover all nine fields, and price, buyTime and managerTime cannot be reassigned.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

data class VehicleDetail(
    @SerializedName("machineNo")
    var machineNo: String? = null, //车辆编号

    @SerializedName("simNo")
    var simNo: String? = null, //SIM卡编号
    @SerializedName("simServiceStatus")
    var simServiceStatus: Int?= null,//sim服务时间

    @SerializedName("carColor")
    var carColor: String? = null, //电单车颜色

    @SerializedName("carType")
    var carType: Int? = null, //电单车类型

    @SerializedName("carBrand")
    var carBrand: String? = null, //电单车品牌
    @SerializedName("price")
    val price: Double? = null,      //价格
    @SerializedName("buyTime")
    val buyTime: String? = null,
    @SerializedName("managerTime")
    val managerTime: String? = null

)
