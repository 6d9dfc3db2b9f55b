/*
 * Contract for a Bluetooth connection state: doAction starts its work and cancel stops it.
 */
package com.norrerix.smartbike.ble

interface IBleState {
    /**
     * 处理该状态
     */
    fun doAction()

    fun cancel()

}
