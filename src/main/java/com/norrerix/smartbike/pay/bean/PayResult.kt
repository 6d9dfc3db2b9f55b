/*
 * Outcome of a payment: whether it succeeded, plus a readable message.
 */
package com.norrerix.smartbike.pay.bean

data class PayResult(val success: Boolean, val message: String?)
