/*
 * Immutable Gson-mapped insurance policy record for one vehicle, holding owner, vehicle, amount
 * and coverage-date fields. Every field is nullable, so any key missing from the JSON reads as
 * null.
 */
package com.norrerix.smartbike.bean

import com.google.gson.annotations.SerializedName

data class Policy(
        @SerializedName("machineNo")
        val machineNo: String?,
        @SerializedName("carBrand")
        val carBrand: String?,
        @SerializedName("carType")
        val carModel: String?,
        @SerializedName("eleMachine")
        val dynamoNO: String?,
        @SerializedName("ownerName")
        val name: String?,
        @SerializedName("ownerIdCard")
        val idCard: String?,
        @SerializedName("ownerPhone")
        val phone: String?,
        @SerializedName("carNum")
        val carNO: String?,
        @SerializedName("frameNum")
        val frameNO: String?,
        @SerializedName("ownerAddress")
        val masterAddress: String?,
        @SerializedName("carColor")
        val carColor: String?,
        @SerializedName("effetiveDate")
        val insuranceValidTime: String?,
        @SerializedName("expirationDate")
        val insuranceExpireTime: String?,
        @SerializedName("carAmount")
        val carFee: Double?,
        @SerializedName("policyAmount")
        val policyFee: Double?,
        @SerializedName("policyNO")
        val policyNO: String?,
        @SerializedName("remark")
        val remark: String?
)
