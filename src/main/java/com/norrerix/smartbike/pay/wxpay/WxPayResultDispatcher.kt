/*
 * Process-wide list of callbacks for WeChat payment result codes; dispatchResult hands one code to
 * every registered listener, in order.
 */
package com.norrerix.smartbike.pay.wxpay

object WxPayResultDispatcher {
    private val resultListeners = mutableListOf<(Int) -> Unit>()

    fun addListener(listener: (Int) -> Unit) {
        resultListeners.add(listener)
    }

    fun removeListener(listener: (Int) -> Unit) {
        resultListeners.remove(listener)
    }

    fun dispatchResult(result: Int) {
        resultListeners.forEach { it.invoke(result) }
    }
}
