/*
 * Runs an Alipay payment and reports the outcome as the app's PayResult bean. The blocking SDK
 * call runs inside Observable.create, with threading chosen by RxUtil.applySchedulers. The SDK's
 * raw result is wrapped in the package-local PayResult. Its resultStatus string is then mapped to
 * a success flag and a localized message.
 */
package com.norrerix.smartbike.pay.alipay

import android.app.Activity
import android.content.Context
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.norrerix.smartbike.R
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object AliPay {

    fun pay(activity: Activity, order: String, showLoading: Boolean): Observable<com.norrerix.smartbike.pay.bean.PayResult> {
        return Observable.create<PayResult> {
            if (!it.isDisposed) {
                it.onNext(realPay(activity, order, showLoading))
                it.onComplete()
            }
        }.compose(RxUtil.applySchedulers()).map { payResult ->
            val resultStatus = payResult.resultStatus
            // resultStatus is parsed to Int. For example, "9000" becomes true and "6001" becomes
            // false. A non-numeric status gives null, which yields false and the unknown-error
            // message.
            val success = resultStatus.toIntOrNull() == AlipayErrCode.ERR_PAY_SUCCESS
            val errMsg = resolvePayCode(activity, resultStatus.toIntOrNull())
            com.norrerix.smartbike.pay.bean.PayResult(success, errMsg)
        }
    }

    private fun realPay(activity: Activity, order: String, showLoading: Boolean): PayResult {
        // payV2 blocks until the payment flow ends, which is why it is called inside the
        // observable rather than directly.
        val result = PayTask(activity).payV2(order, showLoading)
        val payResult = PayResult(result)
        Log.i("ddd", "pay: $payResult")
        return payResult
    }

    /**
     * 处理支付码
     */
    internal fun resolvePayCode(context: Context, code: Int?): String {
        // For example, code 6001 maps to alipay_errcode_cancel. A null or unlisted code falls back
        // to errcode_unknown.
        return context.getString(when (code) {
            AlipayErrCode.ERR_PAY_SUCCESS -> R.string.alipay_errcode_success
            AlipayErrCode.ERR_PAY_HANDLING -> R.string.alipay_errcode_handling
            AlipayErrCode.ERR_PAY_FAILED -> R.string.alipay_errcode_fail
            AlipayErrCode.ERR_PAY_USER_CANCEL -> R.string.alipay_errcode_cancel
            AlipayErrCode.ERR_PAY_NETWORK -> R.string.alipay_errcode_network
            else -> R.string.errcode_unknown
        })
    }
}
