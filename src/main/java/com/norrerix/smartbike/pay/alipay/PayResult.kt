package com.norrerix.smartbike.pay.alipay

/**
 * Outcome of PayTask.payV2, which answers with a map; resultStatus is read from it by key.
 */
data class PayResult(val resultStatus: String) {
    constructor(result: Map<String, String>?) : this(result?.get("resultStatus") ?: "")
}
