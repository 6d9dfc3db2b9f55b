package com.norrerix.smartbike.ble.bean

/**
 * 设置参数结果
 */
data class SetParamResult(
    val originResponse: String?,
    val successes: List<String>,
    val failed: List<String>
)
