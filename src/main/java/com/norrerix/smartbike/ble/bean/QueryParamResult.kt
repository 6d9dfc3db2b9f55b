package com.norrerix.smartbike.ble.bean

/**
 * 查询参数结果
 */
data class QueryParamResult(
    val originResponse: String?,
    val successes: Map<String, String>,
    val failed: List<String>
)
