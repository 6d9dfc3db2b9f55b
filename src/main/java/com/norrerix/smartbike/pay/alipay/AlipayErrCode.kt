/*
 * These are the numeric Alipay resultStatus values that AliPay compares against after parsing the
 * status string.
 */
package com.norrerix.smartbike.pay.alipay

object AlipayErrCode {

    /**
     * 订单支付成功
     */
    val ERR_PAY_SUCCESS = 9000

    /**
     * 正在处理中,结果未知
     */
    val ERR_PAY_HANDLING = 8000

    /**
     * 订单支付失败
     */
    val ERR_PAY_FAILED = 4000

    /**
     * 用户中途取消
     */
    val ERR_PAY_USER_CANCEL = 6001

    /**
     * 网络连接出错
     */
    val ERR_PAY_NETWORK = 6002
}
