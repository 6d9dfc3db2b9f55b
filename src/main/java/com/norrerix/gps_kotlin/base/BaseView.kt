/*
 * Declares a view contract with one method that shows an error message.
 */
package com.norrerix.gps_kotlin.base

interface BaseView<T> {
    fun showErrMsg(message:String)
}
